/*
 * On a dialog click, copies the accepted terms version and the native and English terms and
 * privacy-policy links from SettingsData into the MainPresenter's preferences. Each value gets its
 * own edit and apply, so the five writes are separate asynchronous commits.
 */
package app.listeners;

import android.content.DialogInterface;

import app.main.MainPresenter;

import rs.pelveno.app.main.models.PrivacyPolicy;
import rs.pelveno.app.main.models.SettingsData;
import rs.pelveno.app.main.models.Tos;
import rs.pelveno.app.main.ui.MainActivity;

public final class PolicyAcceptListener implements DialogInterface.OnClickListener {
	public final MainActivity activity;
	public final SettingsData settings;
	
	/**
	 * The activity's presenter must be a MainPresenter, or every write fails on the cast.
	 */
	public PolicyAcceptListener(MainActivity mainActivity, SettingsData settingsData) {
		this.activity = mainActivity;
		this.settings = settingsData;
	}
	
	/**
	 * terms_version is stored through Float.parseFloat, so "2.1" becomes 2.1f, while a null or
	 * non-numeric string throws before anything is saved.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		((MainPresenter) activity.getPresenter()).getPreferences().edit().putFloat("terms_version", Float.parseFloat(settings.getTos().getTerms_version())).apply();
		PrivacyPolicy privacyPolicy = settings.getPp();
		((MainPresenter) activity.getPresenter()).getPreferences().edit().putString("privacy_policy_url", privacyPolicy.getPp_link_native()).apply();
		((MainPresenter) activity.getPresenter()).getPreferences().edit().putString("privacy_policy_url_en", privacyPolicy.getPp_link_english()).apply();
		// English links go under the _en keys and native links under the unsuffixed keys.
		Tos tos = settings.getTos();
		((MainPresenter) activity.getPresenter()).getPreferences().edit().putString("terms_url_en", tos.getTerms_link_english()).apply();
		((MainPresenter) activity.getPresenter()).getPreferences().edit().putString("terms_url", tos.getTerms_link_native()).apply();
	}
}

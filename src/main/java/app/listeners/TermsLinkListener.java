/*
 * On a view click, opens the terms-of-service link from SettingsData in an ACTION_VIEW intent
 * started from MainActivity. It uses the English link when locale equals "en" and the native link
 * otherwise.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Objects;

import rs.pelveno.app.main.models.SettingsData;
import rs.pelveno.app.main.ui.MainActivity;

public final class TermsLinkListener implements View.OnClickListener {
	public final String locale;
	public final SettingsData settings;
	public final MainActivity activity;
	
	public TermsLinkListener(String locale, SettingsData settingsData, MainActivity mainActivity) {
		this.locale = locale;
		this.settings = settingsData;
		this.activity = mainActivity;
	}
	
	@Override
	public final void onClick(View view) {
		// Objects.equals accepts a null locale, which selects the native link.
		String link = Objects.equals(locale, "en") ? settings.getTos().getTerms_link_english() : settings.getTos().getTerms_link_native();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(link));
		activity.startActivity(intent);
	}
}

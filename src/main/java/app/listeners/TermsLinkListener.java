package app.listeners;

import android.content.Context;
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
	
	public TermsLinkListener(String str, SettingsData settingsData, MainActivity mainActivity) {
		this.locale = str;
		this.settings = settingsData;
		this.activity = mainActivity;
	}
	
	@Override
	public final void onClick(View view) {
		int s = MainActivity.STATE;
		String locale = this.locale;
		SettingsData settings = this.settings;
		Context this_ = this.activity;
		// An "en" locale selects the English terms link; every other locale gets the native one.
		String string = Objects.equals(locale, "en") ? settings.getTos().getTerms_link_english() : settings.getTos().getTerms_link_native();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Uri.parse does no validation, and startActivity throws ActivityNotFoundException when no
		// app can open the link.
		intent.setData(Uri.parse(string));
		this_.startActivity(intent);
	}
}

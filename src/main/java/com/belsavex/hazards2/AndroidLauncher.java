/*
 * Android activity that hosts the libGDX game full screen, with a banner ad pinned to the bottom,
 * and sets up sign-in and analytics. Each onCreate also updates the rate-this-app records in the
 * "RateThisApp" preferences: the install date is stored once and the launch count goes up by one.
 * Those records, together with the opt-out flag and the ask-later date, decide whether the rating
 * dialog is shown. Activity results go to the sign-in manager, and a sign-in starts on every
 * resume.
 */
package com.belsavex.hazards2;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

import app.game.HazardsGame;
import app.game.LauncherRef;
import app.game.PlatformInterface;
import app.services.Analytics;
import app.services.ads.AdManager;
import app.services.signin.SignInManager;

import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.kobakei.ratethisapp.AskLaterClickListener;
import com.kobakei.ratethisapp.CancelListener;
import com.kobakei.ratethisapp.DismissListener;
import com.kobakei.ratethisapp.OptOutClickListener;
import com.kobakei.ratethisapp.RateClickListener;
import com.kobakei.ratethisapp.RateThisApp;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AndroidLauncher extends AndroidApplication implements PlatformInterface
{
	public SignInManager signInManager;
	public Analytics analytics;
	public String lastMethod;
	/** Looked up once by the settings screen. */
	public String versionName;

	/**
	 * analytics is only assigned in onCreate, so this must not be called before onCreate has run.
	 */
	public void logDeath(String method)
	{
		Bundle bundle = new Bundle();
		bundle.putString("method", method);
		this.analytics.logger.logEvent("death", bundle);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The ad manager and the purchase manager are built before the game because the game's
		// constructor takes both.
		AdManager adManager = new AdManager(this);
		PurchaseManagerGoogleBilling googleHelper = new PurchaseManagerGoogleBilling(this);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;
		config.useCompass = false;
		config.useImmersiveMode = true;
		HazardsGame game = new HazardsGame(this, adManager, googleHelper);
		// initializeForView returns the game view instead of making it the content view, so it can
		// be placed inside the layout built below.
		View gameView = initializeForView(game, config);

		View adView = adManager.bannerAd.adView;

		// Game view fills the layout, the ad view sits at the bottom.
		RelativeLayout layout = new RelativeLayout(this);
		// Both span the full width, the game view the full height and the ad its natural
		// height.
		layout.addView(gameView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(adView, adParams);
		setContentView(layout);
		// signInManager must exist before onResume, which calls signIn on it.
		signInManager = new SignInManager(this);
		analytics = new Analytics(this);

		// Rate-this-app configuration
		String url = "https://play.google.com/store/apps/details?id=" + getString(R.string.package_name);
		RateThisApp.Config rta = new RateThisApp.Config(3, 10);
		rta.mUrl = url;
		rta.mTitleId = R.string.rate_dialog_title;
		rta.mMessageId = R.string.rate_dialog_message;
		rta.mYesButtonId = R.string.rate_dialog_ok;
		rta.mNoButtonId = R.string.rate_dialog_no;
		rta.mCancelButton = R.string.rate_dialog_cancel;

		// Config and callback are static fields of the library, so they are shared across the
		// whole process.
		RateThisApp.sConfig = rta;

		LauncherRef ref = new LauncherRef(this);
		RateThisApp.sCallback = ref;

		SharedPreferences prefs = getSharedPreferences("RateThisApp", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		// A stored value of 0 means no install date has been recorded yet. The package's
		// first-install time is used, and the current time is kept if the package lookup fails.
		if (prefs.getLong("rta_install_date", 0) == 0)
		{
			Date now = new Date();
			PackageManager packageManager = getPackageManager();
			try
			{
				PackageInfo info = packageManager.getPackageInfo(getPackageName(), 0);
				now = new Date(info.firstInstallTime);
			}
			catch (PackageManager.NameNotFoundException e)
			{
				e.printStackTrace();
			}

			editor.putLong("rta_install_date", now.getTime());
			now.toString();
		}

		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// the reads below already see the new count.
		editor.putInt("rta_launch_times", prefs.getInt("rta_launch_times", 0) + 1);
		editor.apply();

		RateThisApp.mInstallDate = new Date(prefs.getLong("rta_install_date", 0));
		RateThisApp.mLaunchTimes = prefs.getInt("rta_launch_times", 0);
		RateThisApp.mOptOut = prefs.getBoolean("rta_opt_out", false);
		// With no ask-later date stored this is the epoch, so the ask-later condition below then
		// passes for any realistic day count.
		RateThisApp.mAskLaterDate = new Date(prefs.getLong("rta_ask_later_date", 0));

		prefs = this.getSharedPreferences("RateThisApp", MODE_PRIVATE);

		StringBuilder sb = new StringBuilder();
		sb.append("Install Date: ");
		sb.append(new Date(prefs.getLong("rta_install_date", 0)));
		sb.toString();

		prefs.getInt("rta_launch_times", 0);

		prefs.getBoolean("rta_opt_out", false);

		// Decide if we show the rate this app prompt, based on the user's number of launches and date since first launch & ask later dates.
		int count = RateThisApp.mLaunchTimes;
		RateThisApp.Config settings = RateThisApp.sConfig;
		boolean doPrompt = false;
		// An opted-out user is never prompted.
		if (!RateThisApp.mOptOut) {

			// Fewer launches than required: prompt only once enough days have passed.
			if (count < settings.mCriteriaLaunchTimes) {

				// Both the install date and the last ask-later date must be old enough.
				long ms_in_days = TimeUnit.DAYS.toMillis(settings.mCriteriaInstallDays);
				// Both dates must be at least settings.mCriteriaInstallDays days old; e.g. 3 days is 259,200,000 ms.
				if (new Date().getTime() - RateThisApp.mInstallDate.getTime() >= ms_in_days
						&& new Date().getTime() - RateThisApp.mAskLaterDate.getTime() >= ms_in_days) {
					doPrompt = true;
				}
			}else{
				doPrompt = true;
			}
		}

		if (doPrompt)
		{

			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			// Only the last dialog is tracked, through a weak reference. A new one is built only
			// if none was shown or that one has been garbage collected, so dialogs don't stack.
			if (RateThisApp.sDialogRef == null || RateThisApp.sDialogRef.get() == null) {
				// A resource id of 0 means it is not set in the config, so the library's default
				// string is used instead.
				int title_msg = (RateThisApp.sConfig.mTitleId != 0) ? RateThisApp.sConfig.mTitleId
						: com.kobakei.ratethisapp.R.string.rta_dialog_title;
				int body_msg = (RateThisApp.sConfig.mMessageId != 0) ? RateThisApp.sConfig.mMessageId
						: com.kobakei.ratethisapp.R.string.rta_dialog_message;
				int never_stop_msg = (RateThisApp.sConfig.mCancelButton != 0) ? RateThisApp.sConfig.mCancelButton
						: com.kobakei.ratethisapp.R.string.rta_dialog_cancel;
				int remind_me_later_msg = (RateThisApp.sConfig.mNoButtonId != 0) ? RateThisApp.sConfig.mNoButtonId
						: com.kobakei.ratethisapp.R.string.rta_dialog_no;
				int button_text = (RateThisApp.sConfig.mYesButtonId != 0) ? RateThisApp.sConfig.mYesButtonId
						: com.kobakei.ratethisapp.R.string.rta_dialog_ok;

				builder.setTitle(title_msg);
				builder.setMessage(body_msg);
				builder.setCancelable(RateThisApp.sConfig.mCancelable);

				// Positive button
				RateClickListener okListener = new RateClickListener(this);
				// The positive, neutral and negative buttons each get their own library listener,
				// built with this activity.
				builder.setPositiveButton(button_text, okListener);

				// Neutral button
				OptOutClickListener cancelListener = new OptOutClickListener(this);
				builder.setNeutralButton(never_stop_msg, cancelListener);

				// Negative button
				AskLaterClickListener laterListener = new AskLaterClickListener(this);
				builder.setNegativeButton(remind_me_later_msg, laterListener);

				builder.setOnCancelListener(new CancelListener(this));
				builder.setOnDismissListener(new DismissListener());

				AlertDialog d = builder.create();
				d.show();

				// A weak reference keeps the static field from holding the dialog, and through it
				// this activity, in memory.
				RateThisApp.sDialogRef = new WeakReference<>(d);
			}

		}
	}

	/** The sign-in started from the leaderboards button (request 9001) answers here. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is passed on. The sign-in manager decides which request codes it handles.
		signInManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Runs on every resume. onCreate has always created signInManager first.
		signInManager.signIn();
	}
}

/*
 * Builds a settings screen whose actors start off-screen or at zero scale and animate into place
 * over 0.3 s during construction: a title, a version label, back and restore-purchases buttons, a
 * volume panel with sound and music sliders, an ad panel, and three social link buttons. Each
 * control's listener is given this screen. Which of the two ad panels appears depends on the
 * stored "iap_remove_ads" flag, read at construction and again on every render call so the panels
 * swap when it changes. goBack runs the reverse animation through animateOut and then adds a
 * RemoveAfterDelay action on the stage root that carries a new MainMenuScreen.
 */
package app.achievements2;

import static app.game2.Colors.cyan;
import static app.game2.Colors.facebookBlue;
import static app.game2.Colors.instagramPink;
import static app.game2.Colors.lightGrey;
import static app.game2.Colors.red;
import static app.game2.Colors.twitterBlue;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;

import app.game.HazardsGame;
import app.game2.GameConfig;
import app.game2.RemoveAfterDelay;
import app.physics.factory.EntityFactory;
import app.screens.StatRow;
import com.belsavex.hazards2.AndroidLauncher;

public class SettingsScreen extends BaseScreen {
  public Label settingsTitle;
  public ImageButton backButton, restorePurchasesButton;
  public StatRow volumePanel, removeAdsPanel, thankYouPanel;
  public Container<Slider> soundSlider, musicSlider;
  public ImageButton facebookButton, twitterButton, instagramButton;
  
  /**
   * Purchase state last acted on; render compares the stored flag against it, so each change
   * triggers one swap animation instead of one per frame.
   */
  public boolean isPremium;
  
  public Label versionLabel;

  public SettingsScreen() {
    super();
    
    // Read here to pick which ad panel grows in at the end of the constructor; it is false when
    // the key was never written.
    isPremium = HazardsGame.getInstance().preferences.preferences.getBoolean("iap_remove_ads", false);
    
    // Settings label
    settingsTitle = new Label("Settings", skin.get("largeHeader",
        LabelStyle.class));
    settingsTitle.setOrigin(Align.center);
    // Starts the title horizontally centered, with its bottom one label height above the 1080 top,
    // so it is fully hidden until the animate-in slides it down.
    settingsTitle.setPosition(GameConfig.scaledWidth / 2f - settingsTitle.getWidth() / 2f,
        settingsTitle.getHeight() + 1080f);
    stage.getRoot().addActor(settingsTitle);
    
    // Get the app version
    AndroidLauncher launcher = (AndroidLauncher) (HazardsGame.getInstance()
        .appContext);
    // Look the version name up once and cache it on the launcher
    if (launcher.versionName == null) {
      // If the package lookup fails, the stack trace is printed and the label falls back to
      // "Unversioned"; either way versionName ends up non-null, so later SettingsScreen instances
      // skip the lookup.
      PackageInfo packageInfo;
      try {
        packageInfo = launcher.getPackageManager().getPackageInfo(launcher.getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
        packageInfo = null;
      }
      launcher.versionName = packageInfo != null ? packageInfo.versionName : "Unversioned";
    }
    versionLabel = new Label("Version " + launcher.versionName, skin.get("smallText",
        LabelStyle.class));
    versionLabel.setOrigin(Align.center);
    // One label height below y = 0, so the label starts hidden under the bottom edge.
    versionLabel.setPosition(GameConfig.scaledWidth / 2f - versionLabel.getWidth() / 2f,
        -versionLabel.getHeight());
    stage.getRoot().addActor(versionLabel);
    
    // Back button
    backButton = EntityFactory.createDefaultButton(skin, "return", -200, 980);
    backButton.setTransform(true);
    backButton.setOrigin(Align.center);
    backButton.setScale(0.65f);
    backButton.addListener(new OpenMenuListener(this));
    stage.getRoot().addActor(backButton);
    
    // Restore purchases button
    restorePurchasesButton = EntityFactory.createDefaultButton(skin, "restorepurchases",
        GameConfig.scaledWidth + 200, 980);
    restorePurchasesButton.setTransform(true);
    restorePurchasesButton.setOrigin(Align.center);
    restorePurchasesButton.setScale(0.65f);
    restorePurchasesButton.addListener(new ServiceClickListener(this));
    stage.getRoot().addActor(restorePurchasesButton);
    
    // Volume control panel
    volumePanel = new StatRow(skin, "Volume", cyan, lightGrey, 800, 400);
    volumePanel.setPosition(GameConfig.scaledWidth / 2f - 450f, 540f, Align.center);
    volumePanel.setOrigin(Align.center);
    volumePanel.setTransform(true);
    volumePanel.setScale(0f);
    volumePanel.backgroundPanel.defaults().space(10f);
    
    // Sound/music volume sliders
    Drawable soundIcon = skin.newDrawable("sound", lightGrey);
    Actor soundImage = new Image(soundIcon);
    soundImage.setOrigin(Align.center);
    soundImage.setScale(0.75f);
    soundSlider = EntityFactory.createListView(skin, GameConfig.scaledWidth / 2f,
        640f, 500f);
    // The stored volume is multiplied by 100 for the slider, so a volume of 0.5 sets it to 50; the
    // listener is attached only after setValue, so this initial value is not delivered to it.
    soundSlider.getActor().setValue(HazardsGame.getInstance().menus.sounds.getSoundVolume()
       * 100f);
    soundSlider.getActor().addListener(new SoundVolumeListener(this));
    
    Drawable musicIcon = skin.newDrawable("music", lightGrey);
    Actor musicImage = new Image(musicIcon);
    musicImage.setOrigin(Align.center);
    musicImage.setScale(0.75f);
    musicSlider = EntityFactory.createListView(skin, GameConfig.scaledWidth / 2f,
        540f, 500f);
    musicSlider.getActor().setValue(HazardsGame.getInstance().menus.sounds.getMusicVolume() 
        * 100f);
    musicSlider.getActor().addListener(new MusicVolumeListener(this));
    
    // The top padding pushes the rows below the panel header; the table then holds two rows, each
    // an icon followed by its slider.
    volumePanel.backgroundPanel.padTop(100f);
    volumePanel.backgroundPanel.add(soundImage);
    volumePanel.backgroundPanel.add(soundSlider);
    volumePanel.backgroundPanel.row();
    volumePanel.backgroundPanel.add(musicImage);
    volumePanel.backgroundPanel.add(musicSlider);
    
    stage.getRoot().addActor(volumePanel);
    
    // Remove ads panel
    removeAdsPanel = new StatRow(skin, "Remove Ads", cyan, lightGrey, 800, 400);
    // The remove-ads and thank-you panels share the same spot, 450 units right of the middle; only
    // the one matching the purchase state is scaled up.
    removeAdsPanel.setPosition(GameConfig.scaledWidth / 2f + 450f, 540f, Align.center);
    removeAdsPanel.setOrigin(Align.center);
    removeAdsPanel.setTransform(true);
    removeAdsPanel.setScale(0f);
    removeAdsPanel.backgroundPanel.defaults().space(10f);
    
    Label supportLabel = new Label("Show your support and enjoy \n" +
        "an ad-free experience.", skin.get("smallText",
        LabelStyle.class));
    supportLabel.setAlignment(Align.center);
    removeAdsPanel.backgroundPanel.add(supportLabel);
    // row() returns the new row's cell defaults, so the heart button sits 50 units below the text.
    removeAdsPanel.backgroundPanel.row().padTop(50f);
    
    ImageButton heartButton = EntityFactory.createButton(skin, "heart", 0f, 0f, red, lightGrey);
    heartButton.addListener(new BuyAdsListener(this));
    removeAdsPanel.backgroundPanel.add(heartButton);
    
    stage.getRoot().addActor(removeAdsPanel);
    
    // Thank you panel
    thankYouPanel = new StatRow(skin, "Thank You", cyan, lightGrey, 800, 400);
    thankYouPanel.setPosition(GameConfig.scaledWidth / 2f + 450f, 540f, Align.center);
    thankYouPanel.setOrigin(Align.center);
    thankYouPanel.setTransform(true);
    thankYouPanel.setScale(0f);
    thankYouPanel.backgroundPanel.defaults().space(10f);
    
    Label thankYouLabel = new Label("Thank you for your support! \nIt really, " +
        "I mean really, means a lot to me. \n\nNow go and enjoy your \nad-free " +
        "experience.", skin.get("smallText",
        LabelStyle.class));
    thankYouLabel.setAlignment(Align.center);
    // The padding keeps the text clear of the panel header, since this panel has no padTop of its
    // own.
    thankYouPanel.backgroundPanel.add(thankYouLabel).padTop(40f);

    
    stage.getRoot().addActor(thankYouPanel);
    
    // Social links
    facebookButton = EntityFactory.createButton(skin, "facebook",
        GameConfig.scaledWidth / 2f, -200, facebookBlue, lightGrey);
    facebookButton.setTransform(true);
    facebookButton.setOrigin(Align.center);
    facebookButton.setScale(0.65f);
    facebookButton.addListener(new FacebookLinkListener(this));
    stage.getRoot().addActor(facebookButton);
    
    twitterButton = EntityFactory.createButton(skin, "twitter",
        GameConfig.scaledWidth / 2f  - 140f, -200, twitterBlue, lightGrey);
    twitterButton.setTransform(true);
    twitterButton.setOrigin(Align.center);
    twitterButton.setScale(0.65f);
    twitterButton.addListener(new TwitterLinkListener(this));
    stage.getRoot().addActor(twitterButton);
    
    instagramButton = EntityFactory.createButton(skin, "instagram",
        GameConfig.scaledWidth / 2f + 140f, -200, instagramPink, lightGrey);
    instagramButton.setTransform(true);
    instagramButton.setOrigin(Align.center);
    instagramButton.setScale(0.65f);
    instagramButton.addListener(new InstagramLinkListener(this));
    stage.getRoot().addActor(instagramButton);
    
    /*
     * Animate in
     */
    
    settingsTitle.addAction(moveTo(settingsTitle.getX(),
        1080f - settingsTitle.getHeight() - 30f, .3f, new Interpolation.SwingOut(2f)));
    versionLabel.addAction(moveTo(versionLabel.getX(), 30f, .3f, new Interpolation.SwingOut(2f)));
    // The back button's target x is 100 minus half its width plus maxScreenDimension(), and the
    // restore button mirrors this from the right edge; both keep their y.
    backButton.addAction(moveTo(100f - backButton.getWidth() / 2f +
        HazardsGame.maxScreenDimension(), backButton.getY(), .3f,
        new Interpolation.SwingOut(2f)));
    restorePurchasesButton.addAction(moveTo(GameConfig.scaledWidth - (restorePurchasesButton.getWidth() / 2f + 100f) -
        HazardsGame.maxScreenDimension(), restorePurchasesButton.getY(), .3f,
        new Interpolation.SwingOut(2f)));
    facebookButton.addAction(moveTo(facebookButton.getX(),
        140f - facebookButton.getHeight() / 2f, .3f, new Interpolation.SwingOut(2f)));
    twitterButton.addAction(moveTo(twitterButton.getX(), 140f - twitterButton.getHeight() / 2f,
        .3f, new Interpolation.SwingOut(2f)));
    instagramButton.addAction(moveTo(instagramButton.getX(),
        140f - instagramButton.getHeight() / 2f, .3f, new Interpolation.SwingOut(2f)));
    volumePanel.addAction(scaleTo(1f, 1f, .3f, Interpolation.fade));
    
    // Only one ad panel grows in; the other stays at scale 0 until render sees the flag change.
    if(isPremium)
      thankYouPanel.addAction(scaleTo(1f, 1f, .3f, Interpolation.fade));
    else
      removeAdsPanel.addAction(scaleTo(1f, 1f, .3f, Interpolation.fade));
  }
  
  /**
   * Runs the exit animation, then adds a 0.3 s RemoveAfterDelay on the root carrying a new
   * MainMenuScreen, the same length as the exit animation.
   */
  @Override
  public void goBack() {
    // Animate out
    animateOut();
    
    // Remove after animation
    stage.getRoot().addAction(new RemoveAfterDelay(.3f, new MainMenuScreen()));
  }
  
  /**
   * Sends every actor back to its starting off-screen position with SwingIn(2) and shrinks all
   * three panels to 0, including the ad panel that was already hidden.
   */
  public final void animateOut() {
    versionLabel.addAction(moveTo(versionLabel.getX(), -versionLabel.getHeight(), .3f, new Interpolation.SwingIn(2f)));
    settingsTitle.addAction(moveTo(settingsTitle.getX(),
        settingsTitle.getHeight() + 1080f, .3f, new Interpolation.SwingIn(2f)));
    backButton.addAction(moveTo(-200f, backButton.getY(), .3f, new Interpolation.SwingIn(2f)));
    restorePurchasesButton.addAction(moveTo(GameConfig.scaledWidth + 200f, restorePurchasesButton.getY(), .3f, new Interpolation.SwingIn(2f)));
    facebookButton.addAction(moveTo(facebookButton.getX(), -200f, .3f, new Interpolation.SwingIn(2f)));
    twitterButton.addAction(moveTo(twitterButton.getX(), -200f, .3f, new Interpolation.SwingIn(2f)));
    instagramButton.addAction(moveTo(instagramButton.getX(), -200f, .3f, new Interpolation.SwingIn(2f)));
    volumePanel.addAction(scaleTo(0f, 0f, .3f, Interpolation.fade));
    removeAdsPanel.addAction(scaleTo(0f, 0f, .3f, Interpolation.fade));
    thankYouPanel.addAction(scaleTo(0f, 0f, .3f, Interpolation.fade));
  }
  
  /**
   * Checks the stored purchase flag each frame, then advances and draws the stage after the base
   * render.
   */
  @Override
  public void render(float delta) {
    super.render(delta);
    
    // Swap the 'Remove Ads' and 'Thank You' panels when the purchase state changes
    boolean premium = HazardsGame.getInstance().preferences.preferences.getBoolean("iap_remove_ads", false);
    // The panels swap only when the flag differs from the last state acted on; for example, a
    // false-to-true change grows the thank-you panel and shrinks the remove-ads panel.
    if(premium != isPremium) {
      isPremium = premium;
      
      if(premium) {
        thankYouPanel.addAction(scaleTo(1f, 1f, .3f, Interpolation.fade));
        removeAdsPanel.addAction(scaleTo(0f, 0f, .3f, Interpolation.fade));
      } else {
        removeAdsPanel.addAction(scaleTo(1f, 1f, .3f, Interpolation.fade));
        thankYouPanel.addAction(scaleTo(0f, 0f, .3f, Interpolation.fade));
      }
    }
    
    // apply(false) applies the viewport without centering the camera; act runs before draw, so
    // this frame's action steps are drawn.
    stage.getViewport().apply(false);
    stage.act(delta);
    stage.draw();
  }
}

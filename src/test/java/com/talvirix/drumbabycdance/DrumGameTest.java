/*
 * Drives the app under Robolectric the way a user would, starting from the launcher intent. launch
 * opens the start screen. click presses a button, checks that the pressing screen finishes, and
 * opens the screen that the press started. back checks that only the back key finishes a screen.
 * The drum choice lives in the static MainActivity.davultipi, which screens and tests share, so it
 * is reset after every test. Playback is simulated by ShadowMediaPlayer, which is fed a clip
 * description for every source.
 */
package com.talvirix.drumbabycdance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Each screen's work run from the app's start, as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class DrumGameTest {

  @Before
  public void everyClipPlays() {
    // Every data source gets a 100 ms duration and no preparation delay, so any clip the app sets
    // can prepare and play. The 200 ms idle in the pad test depends on this duration to let every
    // clip complete.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
  }

  @After
  public void resetDrum() {
    // The field is static, so a drum set by one test would otherwise carry into the next. 1, the
    // first drum, is the value the tests assume at start.
    MainActivity.davultipi = 1;
  }

  @SuppressWarnings("unchecked")
  private static Activity open(Intent intent) throws Exception {
    // Loading the class named by the intent's component lets open build whatever screen an intent
    // targets. setup then takes it through creation to a resumed state.
    Class<Activity> screen = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  private static MainActivity launch() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    return (MainActivity) open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
  }

  private static Activity click(Activity screen, int button) throws Exception {
    screen.findViewById(button).performClick();
    assertTrue(screen.isFinishing());
    return open(shadowOf(screen).getNextStartedActivity());
  }

  /**
   * A non-back key is sent first and must leave the screen running, so a finish can only come from
   * the back key that follows.
   */
  private static boolean back(Activity screen) {
    screen.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
    assertFalse(screen.isFinishing());
    screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    return screen.isFinishing();
  }

  private static int image(Activity screen, int view) {
    // This reads the resource id the ImageView's drawable was created from, which identifies the
    // drum image shown.
    return shadowOf(((ImageView) screen.findViewById(view)).getDrawable()).getCreatedFromResId();
  }

  @Test
  public void startScreenPlaysSebaneWithTheAssetFont() throws Exception {
    MainActivity start = launch();
    assertEquals(R.raw.sebane, shadowOf(start.sesbutton).getSourceResId());
    assertTrue(start.sesbutton.isPlaying());
    for (int id : new int[] {R.id.btnplay, R.id.btnselect}) {
      Button button = start.findViewById(id);
      assertEquals("fonts/AGENTORANGE.ttf",
          shadowOf(button.getTypeface()).getFontDescription().getFamilyName());
    }
  }

  @Test
  public void playShowsTheAdPausesTheClipAndOpensThePlayScreen() throws Exception {
    MainActivity start = launch();
    assertTrue(click(start, R.id.btnplay) instanceof playgame);
    assertFalse(start.sesbutton.isPlaying());
    // The stub's show only logs "show " plus the ad unit, so this first log line proves show ran
    // with that unit id.
    assertEquals("show ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
        ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
  }

  @Test
  public void chooseDrumsPausesTheClipAndOpensTheDrumChoice() throws Exception {
    MainActivity start = launch();
    assertTrue(click(start, R.id.btnselect) instanceof selectdrums);
    assertFalse(start.sesbutton.isPlaying());
  }

  @Test
  public void backKeyOnTheStartScreenPausesTheClipAndFinishes() throws Exception {
    MainActivity start = launch();
    assertTrue(back(start));
    assertFalse(start.sesbutton.isPlaying());
  }

  @Test
  public void playScreenShowsTheChosenDrumOnBothDrums() throws Exception {
    // Drum 4 has no image of its own and shows the same picture as drum 1.
    int[] images = {R.drawable.imgdrum, R.drawable.imgdrum2, R.drawable.imgdrum3, R.drawable.imgdrum};
    for (int drum = 1; drum <= 4; drum++) {
      MainActivity.davultipi = drum;
      Activity play = click(launch(), R.id.btnplay);
      assertEquals(images[drum - 1], image(play, R.id.imgdrum1));
      assertEquals(images[drum - 1], image(play, R.id.imgdrum2));
    }
  }

  @Test
  public void eachPadPlaysItsOwnClipOnAFreshPlayerAndStrikesItsDrum() throws Exception {
    playgame play = (playgame) click(launch(), R.id.btnplay);
    int[] pads = {R.id.btn1drbk1, R.id.btn2drbk1, R.id.btn3drbk1, R.id.btn4drbk1,
        R.id.btn1drbk2, R.id.btn2drbk2, R.id.btn3drbk2, R.id.btn4drbk2};
    int[] clips = {R.raw.darbukaslap, R.raw.ciftt, R.raw.doum, R.raw.orta,
        R.raw.slap, R.raw.sol, R.raw.tak, R.raw.yan};
    Set<MediaPlayer> players = new HashSet<>();
    for (int i = 0; i < pads.length; i++) {
      // Clearing both animations before each press makes the checks below see only the animation
      // that this press started.
      play.imgdrum1.clearAnimation();
      play.imgdrum2.clearAnimation();
      play.findViewById(pads[i]).performClick();
      assertEquals(clips[i], shadowOf(play.sestokmak1).getSourceResId());
      assertTrue(play.sestokmak1.isPlaying());
      // HashSet.add returns false for a player already seen, so each press must leave a new
      // MediaPlayer in sestokmak1.
      assertTrue(players.add(play.sestokmak1));
      assertSame(play.davulanim, (i < 4 ? play.imgdrum1 : play.imgdrum2).getAnimation());
      assertNull((i < 4 ? play.imgdrum2 : play.imgdrum1).getAnimation());
    }
    // 200 ms is longer than the 100 ms clip length, so every clip finishes. END then shows that
    // each player was released once its clip completed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    for (MediaPlayer player : players) {
      assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
  }

  @Test
  public void backKeyOnThePlayScreenOpensANewStartScreen() throws Exception {
    Activity play = click(launch(), R.id.btnplay);
    assertTrue(back(play));
    // Back on the play screen does not just return: it starts a fresh start screen.
    assertTrue(open(shadowOf(play).getNextStartedActivity()) instanceof MainActivity);
  }

  @Test
  public void drumChoiceStepsThroughTheDrumsAsItsChainsSay() throws Exception {
    // Entering with drum 4 shows that the choice screen resets the drum to 1.
    MainActivity.davultipi = 4;
    Activity choice = click(launch(), R.id.btnselect);
    assertEquals(R.drawable.imgdrum, image(choice, R.id.imgdavul));
    assertEquals(1, MainActivity.davultipi);
    // forward: 1 -> 2 -> 3 -> 1; back: 1 -> 3 -> 2 -> 1 -> 3; forward from the first drum -> 2
    int[] steps = {R.id.btnileri, R.id.btnileri, R.id.btnileri,
        R.id.btngeri, R.id.btngeri, R.id.btngeri, R.id.btngeri, R.id.btngeri, R.id.btngeri, R.id.btnileri};
    int[] drums = {2, 3, 1, 3, 2, 1, 3, 2, 1, 2};
    int[] images = {R.drawable.imgdrum2, R.drawable.imgdrum3, R.drawable.imgdrum, R.drawable.imgdrum3,
        R.drawable.imgdrum2, R.drawable.imgdrum, R.drawable.imgdrum3, R.drawable.imgdrum2,
        R.drawable.imgdrum, R.drawable.imgdrum2};
    for (int i = 0; i < steps.length; i++) {
      choice.findViewById(steps[i]).performClick();
      assertEquals(drums[i], MainActivity.davultipi);
      assertEquals(images[i], image(choice, R.id.imgdavul));
    }
    assertTrue(click(choice, R.id.btntmm) instanceof MainActivity);
    // A new drum choice screen is opened here only to check that back finishes it.
    assertTrue(back(click(launch(), R.id.btnselect)));
  }

  @Test
  public void chosenDrumReachesThePlayScreen() throws Exception {
    Activity choice = click(launch(), R.id.btnselect);
    choice.findViewById(R.id.btnileri).performClick();
    // The chosen drum 2 has to survive the trip from the choice screen, through the start screen,
    // to the play screen.
    Activity play = click(click(choice, R.id.btntmm), R.id.btnplay);
    assertEquals(R.drawable.imgdrum2, image(play, R.id.imgdrum1));
    assertEquals(R.drawable.imgdrum2, image(play, R.id.imgdrum2));
  }
}

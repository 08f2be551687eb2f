/*
 * Menu screen that plays a start-up sound on creation and offers two buttons: one opens the drum
 * screen (playgame), the other opens the drum picker (selectdrums). Either button pauses the
 * sound, starts the next activity and finishes this one, so coming back here builds a new instance
 * that plays the sound again. The static davultipi holds the chosen drum style, which the other
 * two screens read and change.
 */
package com.talvirix.drumbabycdance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity  {
	
	MediaPlayer sestokmak1;
	MediaPlayer sesbutton;
    private InterstitialAd interstitialAd;
    /**
     * Drum style shared across activities. selectdrums keeps it in 1 to 3 when stepping, and
     * playgame shows the same image for 1 and 4. Being static, it lasts only as long as the
     * process.
     */
    public static int davultipi = 1;
    private int sayac=0;
    private int kontrol=0;
    

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
        sesbutton = MediaPlayer.create(MainActivity.this, R.raw.sebane);
        sesbutton.start();
        
       
		
		Button btnstart = findViewById(R.id.btnplay);
        Typeface YTipi = Typeface.createFromAsset(MainActivity.this
				.getAssets(), "fonts/AGENTORANGE.ttf");
		btnstart.setTypeface(YTipi);
		btnstart.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This call only starts loading the ad. The ad appears later from onAdLoaded,
				// separately from the activity switch below.
				requestInterstitialAd();
				sesi_kes();
				Intent i = new Intent(MainActivity.this, playgame.class);
				MainActivity.this.startActivity(i);
				MainActivity.this.finish();	
				
		}
		});
		Button btnselect = findViewById(R.id.btnselect);
		btnselect.setTypeface(YTipi);
		btnselect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sesi_kes();
				Intent i = new Intent(MainActivity.this, selectdrums.class);
				MainActivity.this.startActivity(i);
				MainActivity.this.finish();	
		}
		});

}
    public void playOnce()
    {
    	sestokmak1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
    	sestokmak1.start();
    }
    public void sesi_kes()
    {
    	// Makes sure sesbutton is non-null before isPlaying is called. Pausing keeps the player
    	// allocated until onDestroy releases it.
    	if(sesbutton==null){
    		sesbutton = MediaPlayer.create(MainActivity.this, R.raw.sebane);
    	}
    	if(sesbutton.isPlaying())
    		sesbutton.pause();
    }
	@Override
	public boolean onKeyDown(int iKey, KeyEvent event) {

		if (iKey == KeyEvent.KEYCODE_BACK) {
			// Pausing before finish stops the sound from running on while the activity is torn
			// down. The event still reaches super.
			sesi_kes();
			finish();
		}
		return super.onKeyDown(iKey, event);
	}
	@Override
	protected void onDestroy() {
		// sesbutton is created in onCreate, so it is non-null here. sesi_kes only pauses it and
		// leaves the release to this point.
		sesbutton.release();
		super.onDestroy();
	}
	 private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	 

	    void requestInterstitialAd() {
	        interstitialAd = new InterstitialAd(this);
	        interstitialAd.setAdUnitId(AD_UNIT_ID);
	        final String deviceId = "INSERT_YOUR_HASHED_DEVICE_ID_HERE";
	        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice(deviceId).build();
	        interstitialAd.loadAd(adRequest);
	        interstitialAd.setAdListener(new AdListener() {
	            @Override
	            public void onAdLoaded() {
	                if (interstitialAd.isLoaded()) {
	                    interstitialAd.show();
	                }
	            }
	        });
	    }
}

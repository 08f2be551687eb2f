/*
 * Drum pad screen with two drum images, each with four buttons that play different sounds. A tap
 * creates a new MediaPlayer for its sound, plays it once through playOnce, which releases it on
 * completion, and runs the shared bounce animation on the drum it belongs to. The drum picture is
 * chosen once in onCreate from MainActivity.davultipi, and the back key returns to a new
 * MainActivity.
 */
package com.talvirix.drumbabycdance;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

public class playgame extends Activity {
	/**
	 * Holds only the player made by the latest tap. playOnce reads this field, so each handler
	 * must assign it right before calling playOnce.
	 */
	MediaPlayer sestokmak1;

	ImageView imgdancer,imgdrum1,imgdrum2;
	Button btn1drbk1,btn2drbk1,btn3drbk1,btn4drbk1,btn1drbk2,btn2drbk2,btn3drbk2,btn4drbk2;
	/**
	 * A single Animation instance is shared by both drums and all eight buttons.
	 */
	Animation davulanim;
	private int sayac=0;
    private int kontrol=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playgame);
		
		davulanim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.davulanim);
		btn1drbk1=findViewById(R.id.btn1drbk1);
		btn2drbk1=findViewById(R.id.btn2drbk1);
		btn3drbk1=findViewById(R.id.btn3drbk1);
		btn4drbk1=findViewById(R.id.btn4drbk1);
		btn1drbk2=findViewById(R.id.btn1drbk2);
		btn2drbk2=findViewById(R.id.btn2drbk2);
		btn3drbk2=findViewById(R.id.btn3drbk2);
		btn4drbk2=findViewById(R.id.btn4drbk2);
		
		btn1drbk1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			   	kontrol=0;
			   	// A new player for each tap lets quick taps overlap instead of cutting one another
			   	// off. The previous player is not stopped and frees itself when it finishes.
			   	sestokmak1 = MediaPlayer.create(playgame.this, R.raw.darbukaslap);
				playOnce();
				// imgdrum1 is assigned further down in onCreate, but click handlers only run after
				// onCreate returns, so it is set by then.
				imgdrum1.startAnimation(davulanim);
                kontrol=1;
			}
		});
		
		btn2drbk1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			   	kontrol=0;
			   	sestokmak1 = MediaPlayer.create(playgame.this, R.raw.ciftt);
				playOnce();
				imgdrum1.startAnimation(davulanim);
				kontrol=1;
			}
		});
		btn3drbk1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			   	kontrol=0;
			   	sestokmak1 = MediaPlayer.create(playgame.this, R.raw.doum);
				playOnce();
				imgdrum1.startAnimation(davulanim);
				kontrol=1;
			}
		});
		btn4drbk1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			   	kontrol=0;
			   	sestokmak1 = MediaPlayer.create(playgame.this, R.raw.orta);
				playOnce();
				imgdrum1.startAnimation(davulanim);
				kontrol=1;
			}
		});
		
		btn1drbk2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			   	kontrol=0;
			   	sestokmak1 = MediaPlayer.create(playgame.this, R.raw.slap);
				playOnce();
				imgdrum2.startAnimation(davulanim);
				kontrol=1;
			}
		});
		btn2drbk2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			   	kontrol=0;
			   	sestokmak1 = MediaPlayer.create(playgame.this, R.raw.sol);
				playOnce();
				imgdrum2.startAnimation(davulanim);
				kontrol=1;
			}
		});
		btn3drbk2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			   	kontrol=0;
			   	sestokmak1 = MediaPlayer.create(playgame.this, R.raw.tak);
				playOnce();
				imgdrum2.startAnimation(davulanim);
				kontrol=1;
			}
		});
		btn4drbk2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			   	kontrol=0;
			   	sestokmak1 = MediaPlayer.create(playgame.this, R.raw.yan);
				playOnce();
				imgdrum2.startAnimation(davulanim);
				kontrol=1;
			}
		});
		
		imgdrum1=findViewById(R.id.imgdrum1);
		imgdrum2=findViewById(R.id.imgdrum2);
        // Styles 1 and 4 both show imgdrum. Any other value leaves whatever image the layout
        // defines.
        if (MainActivity.davultipi==1){
            imgdrum1.setImageResource(R.drawable.imgdrum);
            imgdrum2.setImageResource(R.drawable.imgdrum);}
        else if(MainActivity.davultipi==2){
            imgdrum1.setImageResource(R.drawable.imgdrum2);
            imgdrum2.setImageResource(R.drawable.imgdrum2);}
        else if(MainActivity.davultipi==3){
            imgdrum1.setImageResource(R.drawable.imgdrum3);
            imgdrum2.setImageResource(R.drawable.imgdrum3);}
        else if(MainActivity.davultipi==4){
            imgdrum1.setImageResource(R.drawable.imgdrum);
            imgdrum2.setImageResource(R.drawable.imgdrum);}
}
	
    /**
     * The callback releases its argument mp, so the player that finished is freed even if
     * sestokmak1 now points to a newer one.
     */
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
	@Override
	public boolean onKeyDown(int iKey, KeyEvent event) {

		if (iKey == KeyEvent.KEYCODE_BACK) {
			// MainActivity finished itself when it opened this screen, so a new instance is
			// started, and it plays its start-up sound again.
			Intent i = new Intent(playgame.this, MainActivity.class);
			playgame.this.startActivity(i);
			playgame.this.finish();
		}
		return super.onKeyDown(iKey, event);
	}
}

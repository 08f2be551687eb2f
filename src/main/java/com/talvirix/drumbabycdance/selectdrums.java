/*
 * Drum style picker that shows the current MainActivity.davultipi as an image and lets the user
 * step forward or back through styles 1 to 3, wrapping at both ends. Each step changes the static
 * field directly, so the choice takes effect without any save. The confirm button only returns to
 * a new MainActivity.
 */
package com.talvirix.drumbabycdance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class selectdrums extends Activity {
	ImageView imgdavul;
    private Button ileri,geri,tmm;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectdrums);

        imgdavul=findViewById(R.id.imgdavul);
        geri=findViewById(R.id.btngeri);
        ileri=findViewById(R.id.btnileri);
        tmm=findViewById(R.id.btntmm);

        // A stored 4 is shown as style 1 and rewritten to 1, so stepping starts from a style in 1
        // to 3.
        if(MainActivity.davultipi==1)
            imgdavul.setImageResource(R.drawable.imgdrum);
        else if (MainActivity.davultipi==2)
            imgdavul.setImageResource(R.drawable.imgdrum2);
        else if (MainActivity.davultipi==3)
            imgdavul.setImageResource(R.drawable.imgdrum3);
        else if (MainActivity.davultipi==4)
        {
            imgdavul.setImageResource(R.drawable.imgdrum);
            MainActivity.davultipi=1;
        }

        ileri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: 3 becomes 4, shows imgdrum and is reset to 1, so forward wraps from 3
                // to 1. A value already outside 1 to 3 reaches the else branch and becomes 1
                // without changing the image.
                MainActivity.davultipi++;
                if(MainActivity.davultipi==1)
                    imgdavul.setImageResource(R.drawable.imgdrum);
                else if (MainActivity.davultipi==2)
                    imgdavul.setImageResource(R.drawable.imgdrum2);
                else if (MainActivity.davultipi==3)
                    imgdavul.setImageResource(R.drawable.imgdrum3);
                else if (MainActivity.davultipi==4)
                {
                    imgdavul.setImageResource(R.drawable.imgdrum);
                    MainActivity.davultipi=1;
                }
                else
                    MainActivity.davultipi=1;
            }
        });

        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainActivity.davultipi--;
                // Example: 1 becomes 0 and is turned into 3 here, then the following chain sets
                // imgdrum3 once more, because this if is separate from that chain.
                if(MainActivity.davultipi==0)
                {imgdavul.setImageResource(R.drawable.imgdrum3);MainActivity.davultipi=3;}
                if(MainActivity.davultipi==1)
                    imgdavul.setImageResource(R.drawable.imgdrum);
                else if (MainActivity.davultipi==2)
                    imgdavul.setImageResource(R.drawable.imgdrum2);
                else if (MainActivity.davultipi==3)
                    imgdavul.setImageResource(R.drawable.imgdrum3);
                else if (MainActivity.davultipi==4)
                    imgdavul.setImageResource(R.drawable.imgdrum);
                else
                    MainActivity.davultipi=1;
            }
        });
        tmm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(selectdrums.this, MainActivity.class);
                selectdrums.this.startActivity(i);
                selectdrums.this.finish();
            }
        });
	}

	@Override
	public boolean onKeyDown(int iKey, KeyEvent event) {

		if (iKey == KeyEvent.KEYCODE_BACK) {
			// Unlike tmm, back only finishes and does not start MainActivity.
			finish();
		}
		return super.onKeyDown(iKey, event);
	}


}

/*
 * Routes taps on a detail screen: action 0 closes it, and every other action opens
 * AnQuanValueActivity with a "type" extra naming which entry was tapped. Actions 1 to 4 send the
 * strings "1" to "4", and any other value, not only 5, falls to the default branch and sends "5".
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.brivenor.zbqstcps.feature.AnQuanDetailActivity;
import com.brivenor.zbqstcps.feature.AnQuanValueActivity;

public final class AnQuanDetailClickListener implements View.OnClickListener {
    public final AnQuanDetailActivity activity;
    public final int action;

    public AnQuanDetailClickListener(AnQuanDetailActivity anQuanDetailActivity, int i) {
        this.action = i;
        this.activity = anQuanDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                Intent intent = new Intent(this.activity, AnQuanValueActivity.class);
                // The type is put as a String extra, so the receiving screen must read it as a
                // string; an integer read of "type" would not find it.
                intent.putExtra("type", "1");
                // This screen is not finished, so going back from the value screen returns here.
                this.activity.startActivity(intent);
                break;
            case 2:
                Intent intent2 = new Intent(this.activity, AnQuanValueActivity.class);
                intent2.putExtra("type", "2");
                this.activity.startActivity(intent2);
                break;
            case 3:
                Intent intent3 = new Intent(this.activity, AnQuanValueActivity.class);
                intent3.putExtra("type", "3");
                this.activity.startActivity(intent3);
                break;
            case 4:
                Intent intent4 = new Intent(this.activity, AnQuanValueActivity.class);
                intent4.putExtra("type", "4");
                this.activity.startActivity(intent4);
                break;
            default:
                Intent intent5 = new Intent(this.activity, AnQuanValueActivity.class);
                intent5.putExtra("type", "5");
                this.activity.startActivity(intent5);
                break;
        }
    }
}

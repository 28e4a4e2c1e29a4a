/*
 * Handles clicks on the test-result screen using the action code fixed at construction. Codes 0
 * and 3 close the screen. Codes 1 and 2 open the main screen with an "index" extra of 0, then
 * close this one. Any other code opens the question list and leaves this screen open.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.brivenor.zbqstcps.feature.AnswerQuestionsListActivity;
import com.brivenor.zbqstcps.feature.TestResultActivity;
import com.brivenor.zbqstcps.ui.main.MainActivity;

public final class ResultNavigationClickListener implements View.OnClickListener {

	public final int action;
	public final TestResultActivity activity;

	public ResultNavigationClickListener(TestResultActivity testResultActivity, int action) {
		this.action = action;
		this.activity = testResultActivity;
	}

	@Override
	public void onClick(View view) {
		TestResultActivity activityInstance = activity;

		switch (action) {
			case 0:
			case 3: {
				activityInstance.finish();
				break;
			}
			case 1:
			case 2: {
				Intent intent = new Intent(activityInstance, (Class<?>) MainActivity.class);
				intent.putExtra("index", 0);
				activityInstance.startActivity(intent);
				activityInstance.finish();
				break;
			}
			// Example: action 4 lands here, so the result screen stays on the back stack under the
			// list.
			default: {
				activityInstance.startActivity(new Intent(activityInstance, (Class<?>) AnswerQuestionsListActivity.class));
				break;
			}
		}
	}
}

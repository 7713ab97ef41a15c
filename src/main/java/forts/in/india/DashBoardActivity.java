/*
 * Base activity giving subclasses a home-button click handler that returns to MainActivity.
 */
package forts.in.india;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public abstract class DashBoardActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	public void btnHomeClick(View view) {
		final Intent intent = new Intent(getApplicationContext(), MainActivity.class);
		// CLEAR_TOP finishes the activities above MainActivity if it is already in the task.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);		
	}

}

/*
 * Shows the terms layout as a DashBoardActivity, calling its onCreate before the layout is set.
 */
package forts.in.india;

import android.os.Bundle;

/**
 * Terms and conditions; its Home button runs DashBoardActivity.btnHomeClick.
 */
public class Terms extends DashBoardActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms);
    }
}

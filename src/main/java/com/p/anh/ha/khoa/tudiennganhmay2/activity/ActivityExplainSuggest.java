/*
 * Screen that only inflates the activity_explain_suggest layout in onCreate; it keeps no state and
 * wires up no views or listeners.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.p.anh.ha.khoa.tudiennganhmay2.R;

public class ActivityExplainSuggest extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explain_suggest);
    }
}

package com.ixvafen.zsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.BaseApp;

/**
 * First-run page. Its button records that the intro was seen, so WelcomeActivity goes on to the
 * login next time, and opens the login screen.
 */
public class IntroActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_activity_intro);
        findViewById(R.id.tv_into).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApp.getModel().setIsIntro("1");
                startActivity(new Intent(IntroActivity.this, LoginActivity.class));
                finish();
            }
        });
    }
}

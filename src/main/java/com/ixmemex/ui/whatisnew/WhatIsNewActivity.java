/*
 * Shows the release notes of the latest app version: onCreate labels the version from
 * VersionManager's singleton and fills a vertical list with that version's notes. The close button
 * finishes the screen and the update button opens the store listing. Callers open it through the
 * static startActivity helper.
 */
package com.ixmemex.ui.whatisnew;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.managers.VersionManager;

public class WhatIsNewActivity extends AppCompatActivity {

    private RecyclerView recyclerView;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, WhatIsNewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_what_is_new);

        recyclerView = findViewById(R.id.recyclerView);

        findViewById(R.id.btnClose).setOnClickListener(v -> {
            finish();
        });

        findViewById(R.id.btnUpdate).setOnClickListener(v -> {
            openAppInGooglePlay();
        });

        TextView tvVersionName = findViewById(R.id.tvVersionName);
        // The result is dereferenced right away, so the latest version must already be available
        // before this screen opens.
        AppVersion latestAppVersion = VersionManager.getInstance().getLatestAppVersion();
        tvVersionName.setText(getString(R.string.version).concat(" ").concat(latestAppVersion.getVersionName()));

        // Must run after recyclerView is assigned above, or setupList dereferences null.
        setupList(latestAppVersion);
    }

    private void openAppInGooglePlay() {
        try {
            // The market: scheme needs an installed store app; if none can handle it, the catch
            // falls back to the web listing for the same package id.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.ixmemex")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.ixmemex")));
        }
    }

    private void setupList(AppVersion ver) {
        WhatIsNewAdapter adapter = new WhatIsNewAdapter(ver.getReleaseNotes(), this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

}

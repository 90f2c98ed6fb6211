/*
 * Shows a window pinned to the top of the screen that asks for storage access and returns the
 * outcome to its caller. From API 30 it opens the all-files access settings screen and reads the
 * answer in onActivityResult. On API 23 to 29 it asks for WRITE_EXTERNAL_STORAGE and reads the
 * answer in onRequestPermissionsResult. Both paths set PERMISSION_STORAGE as the result code when
 * access is granted, and RESULT_CANCELED otherwise, then finish.
 */
package com.calbenex.app.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calbenex.app.R;

/**
 * 权限说明页面
 */
public class PermissDescriptionActivity extends Activity {
    /**
     * Request codes. PERMISSION_STORAGE is also returned as the result code on grant; a denial
     * returns RESULT_CANCELED.
     */
    private static final int PERMISSION_PHONE_STATE = 1001;
    private static final int PERMISSION_STORAGE = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qxsm_layout);
        // Taps outside the window do not close it, so the permission answer is what ends this
        // screen.
        setFinishOnTouchOutside(false);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 显示在顶部
        lp.gravity = Gravity.TOP;
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        // The window is set to never take key input focus.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        //读写存储卡权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30, broad storage access is the special all-files grant, which is given on
            // a settings screen rather than through a runtime dialog.
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivityForResult(intent, PERMISSION_STORAGE);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_STORAGE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PERMISSION_STORAGE) {
            // The grant is checked again through Environment rather than taken from resultCode.
            // Below API 30 this branch always reports cancelled.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                setResult(PERMISSION_STORAGE, new Intent());
            } else {
                setResult(RESULT_CANCELED, new Intent());
            }
        } else {
            // Any other request code also ends the screen as cancelled.
            setResult(RESULT_CANCELED, new Intent());
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_STORAGE) {
            // Only the first entry is read because only one permission was requested. An empty
            // array, as for an interrupted request, counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setResult(PERMISSION_STORAGE, new Intent());
            } else {
                setResult(RESULT_CANCELED, new Intent());
            }
            // Results for other request codes leave the activity open.
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home are consumed so that no key dismisses the screen; all other keys get the
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}

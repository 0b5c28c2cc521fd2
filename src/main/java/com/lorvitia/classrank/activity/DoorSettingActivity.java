/*
 * Settings screen for device behaviour, opened through a password prompt. On open it loads the
 * stored boot flag, restart delay and debug flag from SPUtils, and reads the live gesture-bar
 * state and serial number from the SmdtManagerNew device manager. Save writes the boot app, the
 * daemon activity and the gesture bar to the manager, stores every choice in SPUtils, and closes.
 * The other buttons either restore defaults and restart the process, or exit the app.
 */
package com.lorvitia.classrank.activity;

import android.app.Activity;
import android.app.smdt.SmdtManagerNew;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvitia.classrank.R;
import com.lorvitia.classrank.base.BaseConstants;
import com.lorvitia.classrank.base.CommonActivity;
import com.lorvitia.classrank.data.SPConstants;
import com.lorvitia.classrank.util.ExitAppUtils;
import com.lorvitia.classrank.util.SPUtils;
import com.lorvitia.classrank.util.SystemAPIUtils;
import com.jakewharton.processphoenix.ProcessPhoenix;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class DoorSettingActivity extends CommonActivity implements View.OnClickListener {

    private CheckBox cbSelfBoot;
    private SeekBar sbRestart;
    private TextView tvRestart;
    private TextView tvDeviceNo;
    private CheckBox cbOpenDebugMode;

    private Handler mHandler = new Handler(Looper.getMainLooper());
    private CheckBox cbDragNavBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door);
        findViewById(R.id.btnBack).setOnClickListener(v -> {
            finish();
        });
        findViewById(R.id.btnSave).setOnClickListener(this);
        findViewById(R.id.btnSetDef).setOnClickListener(this);
        findViewById(R.id.btnExitApp).setOnClickListener(this);
        cbSelfBoot = findViewById(R.id.cbSelfBoot);
        sbRestart = findViewById(R.id.sbRestart);
        tvRestart = findViewById(R.id.tvRestart);
        tvDeviceNo = findViewById(R.id.tvDeviceNo);
        cbOpenDebugMode = findViewById(R.id.cbOpenDebugMode);

        // Only the label follows the slider. Nothing is stored until Save, so leaving with Back
        // discards a moved value.
        sbRestart.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvRestart.setText("当前时间 " + progress + "秒");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        cbDragNavBar = findViewById(R.id.cbDragNavBar);
        // Runs after every view lookup, including cbDragNavBar, because it sets all of them.
        initData();


    }

    private void initData() {
        SmdtManagerNew manager = SmdtManagerNew.getInstance(getApplicationContext());
        cbSelfBoot.setChecked(SPUtils.getInstance().getBooleanData(SPConstants.SELF_BOOT, false));
        // The stored value is in seconds. The default 0, used when nothing has been saved, puts
        // the slider at its start.
        int restartTime = SPUtils.getInstance().getIntData(SPConstants.SELF_RESTART_TIME, 0);
        sbRestart.setProgress(restartTime);
        tvRestart.setText("当前时间" + restartTime + "秒");
        // The box reflects the device's current setting, not the CAN_DRAG_NAV_BAR preference that
        // save() also writes. It is checked only when the manager reports 1.
        cbDragNavBar.setChecked(manager.disp_getGestureBar() == 1);
        cbOpenDebugMode.setChecked(SPUtils.getInstance().getBooleanData(SPConstants.OPEN_DEBUG_MODE, false));
        tvDeviceNo.setText("设备号信息：" + manager.info_getSerialNumber());
    }

    public static void jump(Activity activity) {
        activity.startActivity(new Intent(activity, DoorSettingActivity.class));
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSave) {
            save();
        } else if (v.getId() == R.id.btnSetDef) {
            // SystemAPIUtils restores the defaults first. ProcessPhoenix then restarts the app
            // process, so everything is read again from a fresh start.
            SystemAPIUtils.defaultSettings(this, true);
            ProcessPhoenix.triggerRebirth(this);
        } else if (v.getId() == R.id.btnExitApp) {
            ExitAppUtils.exitApp();
        }
    }

    private void save() {
        SmdtManagerNew manager = SmdtManagerNew.getInstance(this);
        boolean isSelfBoot = cbSelfBoot.isChecked();
        // Checked registers this app's package as the boot app. Unchecked passes an empty package
        // name in its place.
        if (isSelfBoot) {
            manager.sys_setSystemBootApp(getPackageName());
        } else {
            manager.sys_setSystemBootApp("");
        }
        SPUtils.getInstance().saveData(SPConstants.SELF_BOOT, isSelfBoot);

        int restartTime = sbRestart.getProgress();
        // Slider seconds become milliseconds for the manager: for example, 45 becomes 45000L. The
        // long literal keeps the product in long arithmetic. At 0, an empty package name is passed
        // instead of this app's.
        if (restartTime > 0) {
            manager.sys_setDaemonsActivity(getPackageName(), restartTime * 1000L, true);
        } else {
            manager.sys_setDaemonsActivity("", restartTime * 1000L, true);
        }
        SPUtils.getInstance().saveData(SPConstants.SELF_RESTART_TIME, restartTime);

        // The same checkbox value goes to the device and to the stored preference, so both agree
        // after a save.
        manager.disp_setGestureBar(cbDragNavBar.isChecked());
        SPUtils.getInstance().saveData(SPConstants.CAN_DRAG_NAV_BAR,cbDragNavBar.isChecked());
        SPUtils.getInstance().saveData(SPConstants.OPEN_DEBUG_MODE, cbOpenDebugMode.isChecked());

        Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
        // Save closes the screen, so every setting is applied in one step.
        finish();
    }


    /**
     * The dialog cannot be dismissed by tapping outside it and has an empty title. The settings
     * screen opens only when the typed text equals BaseConstants.DOOR_PWD exactly; any other input
     * does nothing.
     */
    public static void showDoorDialog(Activity activity) {
        new XPopup.Builder(activity).hasStatusBar(false).hasNavigationBar(false)
                .dismissOnTouchOutside(false).asInputConfirm("", "请输入内容", new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        if (TextUtils.equals(BaseConstants.DOOR_PWD, text)) {
                            jump(activity);
                        }
                    }
                }).show();
    }
}

/*
 * Two-step teacher verification screen: an IC card swipe and then a face photo, both checked
 * against the server for the school id passed in by jump(). A card number arrives as a
 * TeacherNoEvent over EventBus and is resolved to a teacher id, which is kept in mTeacherId. The
 * later face upload must return that same id before CheckTeacherSuccessEvent is posted.
 * mCurrentStatus and the view setters track which stage is showing. A single main-thread Handler
 * drives both the 30-second idle timeout and the 3-second success countdown, so clearing it
 * cancels either one. The screen closes on timeout, on an exit tap, or after the success
 * countdown.
 */
package com.lorvitia.classrank.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvitia.classrank.R;
import com.lorvitia.classrank.base.CommonActivity;
import com.lorvitia.classrank.bean.NormalResultBean;
import com.lorvitia.classrank.data.CheckTeacherSuccessEvent;
import com.lorvitia.classrank.data.TeacherNoEvent;
import com.lorvitia.classrank.data.VerifStatus;
import com.lorvitia.classrank.network.NetworkUtils;
import com.lorvitia.classrank.util.BitmapUtil;
import com.lorvitia.classrank.util.DisplayUtil;
import com.lorvitia.classrank.util.ThreadPoolUtil;
import com.lorvitia.classrank.util.ToastUtils;
import com.lorvitia.classrank.widget.CircleCameraPreview;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.IOException;
import java.util.List;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherCheckActivity extends CommonActivity implements View.OnClickListener {

    View cardCheckView;
    View cardSuccessView;
    View cardFailedView;

    ImageView statusCardCheckIv;
    ImageView statusCardResultIv;
    TextView statusCardResultTv;
    View faceCheckView;
    View faceSuccessView;
    View faceFailedView;
    ImageView statusFaceCheckIv;
    ImageView statusFaceResultIv;
    TextView statusFaceResultTv;
    TextView tvFaceCountDown;
    ImageView exitCheckIv;
    ImageView cardFailedExitIv;
    ImageView startPlayGameIv;
    ImageView startFaceCheckIv;
    ImageView ivTakePhoto;
    ImageView ivReCheckFace;


    FrameLayout flCamera;
    private CircleCameraPreview cameraPreview;

    TextView tvCountDown;
    /**
     * Seconds left before the screen gives up and closes. startCountDown resets it to 30.
     */
    private int countDown = 30;
    /**
     * Seconds shown after face success, before the result is posted and the screen closes.
     */
    private int faceCountDown = 3;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The current stage. onTeacherNoEvent accepts card numbers only while this is CARD_CHECK or
     * CARD_FAILED.
     */
    private VerifStatus mCurrentStatus;
    private static final String KEY_SCHOOL_ID = "schoolId";
    private String mSchoolId;
    /**
     * Ticks once a second. Starting from 3 it shows 2, then 1, and on the third tick posts the
     * success event carrying the card-matched teacher id and finishes. The isFinishing guard stops
     * a tick that was already queued when the screen began closing.
     */
    private final Runnable faceCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            faceCountDown--;
            if (faceCountDown == 0) {
                EventBus.getDefault().post(new CheckTeacherSuccessEvent(mTeacherId));
                backToMain();
            } else {
                tvFaceCountDown.setText(String.valueOf(faceCountDown));
                mHandler.postDelayed(faceCountDownRunnable, 1000);
            }
        }
    };
    /**
     * Idle-timeout tick. Starting from 30 it shows 29 after one second. On reaching 0, about 30
     * seconds after the last startCountDown, it closes the screen without posting any result.
     */
    private final Runnable countDownRunnable = new Runnable() {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }
            countDown--;
            if (countDown == 0) {
                backToMain();
            } else {
                tvCountDown.setText(String.valueOf(countDown));
                mHandler.postDelayed(countDownRunnable, 1000);
            }
        }
    };
    /**
     * Prevents a second capture from starting while one is in flight. It is cleared when
     * takePicture is issued and set again in the picture callback.
     */
    private boolean safeToTakePicture = true;
    ProgressBar loadView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_check);
        // Registered here and unregistered in onDestroy, so card events arrive for the whole life
        // of the screen.
        EventBus.getDefault().register(this);
        // Both server calls send mSchoolId, so it is read from the intent before anything else
        // starts.
        handleIntent();
        initView();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        mSchoolId = intent.getStringExtra(KEY_SCHOOL_ID);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick, so neither countdown runnable fires after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Teacher id returned for the swiped card; the face lookup must return the same value.
     * backToMain clears it to an empty string.
     */
    private String mTeacherId;

    private void initView() {
        cardCheckView = findViewById(R.id.view_verif_card_cehck);
        cardSuccessView = findViewById(R.id.view_verif_card_success);
        cardFailedView = findViewById(R.id.view_verif_card_failed);

        statusCardCheckIv = findViewById(R.id.status_card_check_iv);
        statusCardResultIv = findViewById(R.id.status_card_result_iv);
        statusCardResultTv = findViewById(R.id.status_card_result_tv);

        faceCheckView = findViewById(R.id.view_verif_check_face);
        faceFailedView = findViewById(R.id.view_verif_face_failed);
        faceSuccessView = findViewById(R.id.view_verif_face_success);

        statusFaceCheckIv = findViewById(R.id.status_face_check_iv);
        statusFaceResultIv = findViewById(R.id.status_face_result_iv);
        statusFaceResultTv = findViewById(R.id.status_face_result_tv);
        tvFaceCountDown = findViewById(R.id.tv_face_count_down);
        flCamera = findViewById(R.id.flCamera);
        tvCountDown = findViewById(R.id.tv_count_down);
        loadView = findViewById(R.id.loadView);
        exitCheckIv = findViewById(R.id.iv_teacher_exit);
        exitCheckIv.setOnClickListener(this);

        cardFailedExitIv = findViewById(R.id.card_failed_exit_check);
        cardFailedExitIv.setOnClickListener(this);


        startFaceCheckIv = findViewById(R.id.iv_start_face_check);
        startFaceCheckIv.setOnClickListener(this);
        ivTakePhoto = findViewById(R.id.ivTakePhoto);
        ivTakePhoto.setOnClickListener(this);
        ivReCheckFace = findViewById(R.id.face_recheck_iv);
        ivReCheckFace.setOnClickListener(this);
        // The screen starts in the card stage with the 30-second timeout already running.
        resetAllView();
        startCountDown();
    }

    /**
     * Puts every panel and status icon into the waiting-for-card state and sets mCurrentStatus to
     * CARD_CHECK, so card events are accepted.
     */
    public void resetAllView() {
        mCurrentStatus = VerifStatus.CARD_CHECK;
        cardCheckView.setVisibility(View.VISIBLE);
        cardSuccessView.setVisibility(View.GONE);
        cardFailedView.setVisibility(View.GONE);
        statusCardCheckIv.setImageResource(R.drawable.verif_status_wait);
        statusCardResultIv.setImageResource(R.drawable.verif_status_succee_gray);
        statusCardResultTv.setText("刷卡成功");
        faceCheckView.setVisibility(View.GONE);
        faceSuccessView.setVisibility(View.GONE);
        faceFailedView.setVisibility(View.GONE);
        statusFaceCheckIv.setImageResource(R.drawable.verif_status_succee_gray);
        statusFaceResultIv.setImageResource(R.drawable.verif_status_succee_gray);
        statusFaceResultIv.setImageResource(R.drawable.verif_status_succee_gray);
        statusFaceResultTv.setText("刷脸成功");
    }

    /**
     * Shows the card success panel. The face stage begins only when the start-face button is
     * tapped.
     */
    public void changeStatusCardSuccess() {
        mCurrentStatus = VerifStatus.CARD_SUCCESS;
        cardCheckView.setVisibility(View.GONE);
        cardFailedView.setVisibility(View.GONE);
        cardSuccessView.setVisibility(View.VISIBLE);
        statusCardCheckIv.setImageResource(R.drawable.verif_status_success_green);
        statusCardResultIv.setImageResource(R.drawable.verif_status_success_green);
        statusCardResultTv.setText("刷卡成功");
    }

    /**
     * Shows the card failure panel. CARD_FAILED still accepts card events, so a new swipe retries
     * the lookup.
     */
    public void changeStatusCardError() {
        mCurrentStatus = VerifStatus.CARD_FAILED;
        cardFailedView.setVisibility(View.VISIBLE);
        cardCheckView.setVisibility(View.GONE);
        cardSuccessView.setVisibility(View.GONE);
        faceSuccessView.setVisibility(View.GONE);
        faceFailedView.setVisibility(View.GONE);
        statusCardCheckIv.setImageResource(R.drawable.verif_status_question);
        statusCardResultIv.setImageResource(R.drawable.verif_status_error);
        statusCardResultTv.setText("刷卡失败");
    }

    /**
     * Switches to the face success panel and starts the short countdown that finally reports
     * success.
     */
    public void changeStatusFaceSuccess() {
        mCurrentStatus = VerifStatus.FACE_SUCCESS;
        faceSuccessView.setVisibility(View.VISIBLE);
        faceCheckView.setVisibility(View.GONE);
        faceFailedView.setVisibility(View.GONE);
        statusFaceCheckIv.setImageResource(R.drawable.verif_status_success_green);
        statusFaceResultIv.setImageResource(R.drawable.verif_status_success_green);
        statusFaceResultTv.setText("刷脸成功");
        startFaceCountDown();
    }

    /**
     * Hides the exit button and clears the handler first. That also cancels the 30-second timeout,
     * so it cannot close the screen during the final countdown.
     */
    private void startFaceCountDown() {
        exitCheckIv.setVisibility(View.GONE);
        mHandler.removeCallbacksAndMessages(null);
        //刷脸成功倒计时，3秒
        faceCountDown = 3;
        tvFaceCountDown.setText(String.valueOf(faceCountDown));
        mHandler.postDelayed(faceCountDownRunnable, 1000);
    }

    /**
     * Shows the camera panel and marks the card step green. It serves both the first face attempt
     * and a retry after a failure.
     */
    public void changeStatusFaceCheck() {
        mCurrentStatus = VerifStatus.FACE_CHECK;
        faceCheckView.setVisibility(View.VISIBLE);
        cardCheckView.setVisibility(View.GONE);
        cardFailedView.setVisibility(View.GONE);
        cardSuccessView.setVisibility(View.GONE);
        faceFailedView.setVisibility(View.GONE);
        faceSuccessView.setVisibility(View.GONE);
        statusCardCheckIv.setImageResource(R.drawable.verif_status_success_green);
        statusCardResultIv.setImageResource(R.drawable.verif_status_success_green);
        statusFaceCheckIv.setImageResource(R.drawable.verif_status_question);
        statusFaceResultIv.setImageResource(R.drawable.verif_status_succee_gray);

    }

    /**
     * Shows the failure panel, which holds the retry button, in place of the camera panel.
     */
    public void changeStatusFaceError() {
        mCurrentStatus = VerifStatus.FACE_FAILED;
        faceCheckView.setVisibility(View.GONE);
        faceFailedView.setVisibility(View.VISIBLE);
        statusFaceCheckIv.setImageResource(R.drawable.verif_status_question);
        statusFaceResultIv.setImageResource(R.drawable.verif_status_error);
        statusFaceResultTv.setText("刷脸失败");
    }


    /**
     * Resets to 30 seconds and queues the first tick. The permission callback clears the handler
     * before calling this, so only one chain of ticks runs.
     */
    public void startCountDown() {
        countDown = 30;
        tvCountDown.setText(String.valueOf(countDown));
        mHandler.postDelayed(countDownRunnable, 1000);
    }

    /**
     * Common exit path: clears both ids and every pending tick, then finishes.
     */
    private void backToMain() {
        mTeacherId = "";
        mSchoolId = "";
        mHandler.removeCallbacksAndMessages(null);
        finish();
    }

    /**
     * The id given here is stored under KEY_SCHOOL_ID and read back by handleIntent.
     */
    public static void jump(Activity activity, String id) {
        Intent intent = new Intent(activity, TeacherCheckActivity.class);
        intent.putExtra(KEY_SCHOOL_ID, id);
        activity.startActivity(intent);

    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Ignores the requested animations and always passes 0, 0, so opening and closing this screen
     * have no transition.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_start_face_check) {
            // The camera is created only after the permission is granted. The timeout restarts so
            // the face step gets a full 30 seconds.
            XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                            mHandler.removeCallbacksAndMessages(null);
                            startCountDown();
                            changeStatusFaceCheck();
                            initCamera();
                        }
                    });
        } else if (v.getId() == R.id.ivTakePhoto) {
           takePhoto();
        }else if(v.getId() == R.id.card_failed_exit_check || v.getId()== R.id.iv_teacher_exit){
            backToMain();
        }else if(v.getId() == R.id.face_recheck_iv){
            // Returns to the camera panel and calls pause(false) on the preview that was given
            // pause(true) when the previous upload completed.
            changeStatusFaceCheck();
            cameraPreview.pause(false);
        }
    }

    /**
     * Does nothing until initCamera has created the preview, or while a capture is still pending.
     */
    public void takePhoto() {
        if(cameraPreview == null) {
            return;
        }
        if (safeToTakePicture) {
            // The third callback receives the JPEG bytes. A frame that cannot be decoded is
            // dropped with no change of stage; a valid one is mirrored by BitmapUtil.flip before
            // upload.
            cameraPreview.getCamera().takePicture(null, null, (data, camera) -> {
                safeToTakePicture = true;
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null) {
                    return;
                }
                uploadFacePhoto(BitmapUtil.flip(bitmap));
            });
            // Set after the call is issued; the callback above sets it back to true.
            safeToTakePicture = false;
        }
    }

    /**
     * Adds a 180dp square preview, centred in flCamera, with a transparent background.
     */
    private void initCamera() {
        cameraPreview = new CircleCameraPreview(this);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(DisplayUtil.dp2px(this, 180f), DisplayUtil.dp2px(this, 180f));
        params.gravity = Gravity.CENTER;
        cameraPreview.setBackground(getResources().getDrawable(android.R.color.transparent));
        flCamera.addView(cameraPreview, params);
    }

    /**
     * Shows the spinner and encodes the photo to Base64 on the thread pool, then posts it with the
     * school id. A server code of 1 with the same id as the card gives face success; a different
     * id or any other code gives face failure. On completion the spinner is hidden and the preview
     * is paused, whatever the result.
     */
    public void uploadFacePhoto(Bitmap bmp) {
        loadView.setVisibility(View.VISIBLE);
        Log.d("crycc", "====1");
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                Log.d("crycc", "====1");
                String base64 = BitmapUtil.bitmapToBase64(bmp, true);
                Log.d("crycc", "====2");
                NetworkUtils.getInstance().getHttp().async("classReport/getTeacherUseridByFace")
                        .addBodyPara("faceBase64", base64)
                        .addBodyPara("schoolId", mSchoolId)
                        .setOnResponse((result) -> {
                            NormalResultBean bean = result.getBody().toBean(NormalResultBean.class);
                            if (bean.code == 1) {
                                if (TextUtils.equals(mTeacherId, bean.data)) {
                                    changeStatusFaceSuccess();
                                } else {
                                    Toast.makeText(TeacherCheckActivity.this, "与IC卡身份信息不匹配！", Toast.LENGTH_SHORT).show();
                                    changeStatusFaceError();
                                }
                            } else {
                                ToastUtils.show(bean.msg);
                                changeStatusFaceError();
                            }
                        })
                        .setOnComplete((state) -> {
                            hideLoading();
                            cameraPreview.pause(true);
                        }).post();
            }
        });

    }

    /**
     * Posts the change to the UI thread, so it can be called from the request's completion
     * callback.
     */
    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Delivered on the main thread. Swipes made during any face stage are ignored. An empty card
     * number fails at once without a request; any other number is looked up for this school.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherNoEvent(TeacherNoEvent event) {
        if (event == null) {
            return;
        }
        if (!(mCurrentStatus == VerifStatus.CARD_CHECK || mCurrentStatus == VerifStatus.CARD_FAILED)) {
            return;
        }
        if (TextUtils.isEmpty(event.teacherNo)) {
            changeStatusCardError();
        } else {
            NetworkUtils.getInstance().getHttp().async("classReport/getTeacherUseridByCard")
                    .addUrlPara("cardNumber", event.teacherNo)
                    .addUrlPara("schoolId", mSchoolId)
                    .setOnResponse((result) -> {
                        NormalResultBean bean = result.getBody().toBean(NormalResultBean.class);
                        // Code 1 with a non-empty id advances to card success. Code 1 with an
                        // empty id only shows a toast and leaves the stage as it was, so another
                        // swipe is accepted.
                        if (bean.code == 1) {
                            mTeacherId = bean.data;
                            if (TextUtils.isEmpty(mTeacherId)) {
                                Toast.makeText(this, "教师的id为空", Toast.LENGTH_SHORT).show();
                            } else {
                                changeStatusCardSuccess();
                            }
                        } else {
                            Toast.makeText(this, bean.msg, Toast.LENGTH_SHORT).show();
                            changeStatusCardError();
                        }
                    })
                    .setOnException(new Consumer<IOException>() {
                        @Override
                        public void accept(IOException e) {
                            Toast.makeText(TeacherCheckActivity.this, "网络异常" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    })
                    .get();
        }
    }

}

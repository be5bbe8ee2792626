/*
 * Collects ID card data by sending two captured card images to an OCR endpoint, filling editable
 * fields from the reply, and checking the edited values before the bean is stored in UserSession
 * and the next screen opens. Tapping either card image asks for the camera permission. It then
 * starts card detection when licenseCache.b() is positive, or runs OcrInitTask otherwise. A sticky
 * IDCardScanEvent makes onCatcherOcrImageEvent read both images from Configuration on a worker
 * thread and post them, and ocrCallback fills the form and the text fields that the next-button
 * branch reads. Token and Challenge events either clear the form or relaunch this class with a
 * START_TAG extra, which onNewIntent turns into clearing the token and finishing.
 */
package com.norranex.miterex.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.Option1WheelListener;
import com.bigkoo.pickerview.view.Option2WheelListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.WheelOptions;
import com.contrarywind.view.WheelView;
import com.megvii.demo.activity.IDCardDetectActivity;
import com.megvii.demo.event.IDCardScanEvent;
import com.megvii.demo.utils.Configuration;
import com.norranex.miterex.R;
import com.norranex.miterex.factory.bean.IdCardInfoBean;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import app.session.UserSession;
import callback.DateSelectListener;
import app.face.AuthCallback;
import app.face.FaceAuthManager;
import model.Challenge;
import model.Token;
import prefs.PrefsManager;
import app.face.net.ApiClient;
import app.face.net.AuthStringRequest;
import app.face.net.ErrorResponseHandler;
import app.face.net.StringResponseAdapter;
import app.faceid.net.CommonUtils;
import app.faceid.net.IdCardInfoParser;
import app.midara.AuthFailTask;
import app.midara.AuthSuccessTask;
import app.midara.BaseActivity;
import app.midara.BirthDateCallback;
import app.midara.CameraPermissionCallback;
import app.midara.ExpiresDateCallback;
import app.midara.GenderSelectListener;
import app.midara.InitialDateCallback;
import app.midara.OcrInitTask;
import app.midara.PermissionErrorCallback;
import app.midara.ShowImagesTask;
import dialog.CancelClickListener;
import dialog.DismissClickListener;
import dialog.EmptyCancelListener;
import dialog.NegativeClickListener;
import dialog.PositiveClickListener;
import dialog.PromptDialog;
import picker.BasePicker;
import picker.DatePicker;
import picker.ForeverDatePicker;

import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for scanning both sides of an ID card, correcting the recognised fields and submitting
 * them to MidaRaActivity. It also serves the drawer actions and reacts to session events posted
 * as sticky EventBus events.
 */
public class IDCardOCRActivity extends BaseActivity {

    @BindView(R.id.id_card_pros_iv)
    public ImageView mIdCardProsIv;
    @BindView(R.id.id_card_pros_retry_btn)
    public TextView mIdCardProsRetryBtn;
    @BindView(R.id.id_card_cons_iv)
    public ImageView mIdCardConsIv;
    @BindView(R.id.id_card_cons_retry_btn)
    public TextView mIdCardConsRetryBtn;

    @BindView(R.id.person_auth_id_card_issued_by)
    public EditText mMiteRexIdCardIssuedBy;

    @BindView(R.id.person_auth_id_card_initial_date)
    public TextView mMiteRexIdCardInitialDate;

    @BindView(R.id.person_auth_id_card_expires_date)
    public TextView mMiteRexIdCardExpiresDate;

    @BindView(R.id.person_auth_id_card_name)
    public EditText mMiteRexIdCardName;

    @BindView(R.id.person_auth_id_card_gender)
    public TextView mMiteRexIdCardGender;

    @BindView(R.id.person_auth_id_card_birth)
    public TextView mMiteRexIdCardBirth;

    @BindView(R.id.person_auth_id_card_nation)
    public EditText mMiteRexIdCardNation;

    @BindView(R.id.person_auth_id_card_number)
    public EditText mMiteRexIdCardNumber;

    @BindView(R.id.person_auth_id_card_address)
    public EditText mMiteRexIdCardAddress;

    @BindView(R.id.id_card_policy_btn)
    public Button mIdCardPolicyBtn;
    @BindView(R.id.home_manager_contact)
    public TextView mHomeManagerContact;

    @BindView(R.id.user_name)
    public TextView mUserName;
    @BindView(R.id.user_phone)
    public TextView mUserPhone;

    @BindView(R.id.id_card_drawer_layout)
    public DrawerLayout mIdCardDrawerLayout;

    @BindView(R.id.id_card_toolbar)
    public Toolbar mIdCardToolbar;

    public RxPermissions permissionRequester;

    /**
     * Set by ocrCallback to the part of the expiry string before the first dash, in yyyyMMdd form;
     * the next button refuses to submit while it is empty.
     */
    public String initialDateText = "";
    /**
     * An empty value stands for a card without an end date: the next button replaces it with "长期"
     * (long-term) and writes that back here.
     */
    public String expiresDateText = "";
    /**
     * Holds year, month and day joined by dashes as built by ocrCallback; this, not the displayed
     * birth text, is copied into the bean on submit.
     */
    public String birthdayText = "";
    /**
     * Shown in the gender field by ocrCallback and copied into the bean by the next button;
     * clearScannedInfo does not reset it.
     */
    public String sexText = "";

    /**
     * The three date pickers are declared as DateSelectListener.Marker but are cast to BasePicker
     * wherever they are used; onCreate assigns DatePicker or ForeverDatePicker instances.
     */
    public DateSelectListener.Marker initialDatePicker;
    public DateSelectListener.Marker expiresDatePicker;
    public DateSelectListener.Marker birthPicker;

    /**
     * Single-column gender picker built in onCreate; the gender branch of onViewClicked shows it
     * by hand instead of through a show call.
     */
    public OptionsPickerView pickerView;

    /**
     * Filled with two entries in onCreate; the first wheel's adapter is built on this same list.
     */
    public ArrayList<String> genderItems = new ArrayList<>();

    /**
     * Null until an OCR reply arrives and again after clearScannedInfo; the next button needs both
     * OCR ids on it before it checks any field.
     */
    public IdCardInfoBean idCardInfo;
    /**
     * Created in onCreate and set to null in onDestroy; startIdCardDetect and initLicense decide
     * between their two paths by whether b() on it is positive.
     */
    public e.m.e.b_2 licenseCache;
    /**
     * onNewIntent compares new intents against this; Intent does not override equals, so only the
     * same intent object counts as a repeat.
     */
    public Intent lastIntent;
    /**
     * Time in milliseconds of the last 401 Challenge event, used to hold back repeated logout
     * relaunches.
     */
    public long lastExitTime = 0L;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every @BindView id in it.
        setContentView(R.layout.activity_id_card_ocr_page);
        ButterKnife.bind(this);
        // setFlags replaces the paint's flags with the underline flag alone instead of adding the
        // bit to the existing flags.
        mIdCardPolicyBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The two zero arguments are the open and close description string ids; syncState makes
        // the toolbar icon match the drawer's current state.
        androidx.appcompat.app.ActionBarDrawerToggle drawerToggle = new androidx.appcompat.app.ActionBarDrawerToggle(this, mIdCardDrawerLayout, mIdCardToolbar, 0, 0);
        mIdCardDrawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.syncState();

        lastIntent = getIntent();
        permissionRequester = new RxPermissions(this);
        getApplicationContext();
        licenseCache = new e.m.e.b_2();
        // Registering delivers pending sticky events to the @Subscribe methods at once on this
        // main thread, so the bound views and licenseCache must be set before this line, while the
        // pickers built below do not exist yet.
        EventBus.getDefault().register(this);

        // 性别选择器
        genderItems.add("男");
        genderItems.add("女");
        GenderSelectListener optionsSelectListener = new GenderSelectListener(this);
        PickerOptions pickerOptions = new PickerOptions(1);
        pickerOptions.context = this;
        pickerOptions.optionsSelectListener = optionsSelectListener;
        pickerOptions.textContentTitle = "性别";
        pickerOptions.textColorCenter = Color.BLACK;
        pickerOptions.textColorTitle = Color.BLACK;
        pickerOptions.textSizeTitle = 20;
        pickerOptions.cancelable = true;
        OptionsPickerView optionsPicker = new OptionsPickerView<>(pickerOptions);
        pickerView = optionsPicker;

        // 设置选项数据
        ArrayList<String> items = genderItems;
        // One column only: mOptions2Items and mOptions3Items are set to null, so the null checks below
        // skip and wheels wv_option2 and wv_option3 end up GONE.
        WheelOptions wheelOptions = optionsPicker.wheelOptions;
        // items is the same list object as genderItems, so later changes to genderItems are seen
        // by this wheel data.
        wheelOptions.mOptions1Items = items;
        wheelOptions.mOptions2Items = null;
        wheelOptions.mOptions3Items = null;
        wheelOptions.wv_option1.setAdapter(new ArrayWheelAdapter<>(items));
        wheelOptions.wv_option1.setCurrentItem(0);
        List secondItems = wheelOptions.mOptions2Items;
        if (secondItems != null) {
            List firstSecondItems = (List) secondItems.get(0);
            wheelOptions.wv_option2.setAdapter(new ArrayWheelAdapter<>(firstSecondItems));
        }
        WheelView secondWheel = wheelOptions.wv_option2;
        secondWheel.setCurrentItem(secondWheel.getCurrentItem());
        List thirdItems = wheelOptions.mOptions3Items;
        if (thirdItems != null) {
            List firstThirdItems = (List) ((List) thirdItems.get(0)).get(0);
            wheelOptions.wv_option3.setAdapter(new ArrayWheelAdapter<>(firstThirdItems));
        }
        WheelView thirdWheel = wheelOptions.wv_option3;
        thirdWheel.setCurrentItem(thirdWheel.getCurrentItem());
        wheelOptions.wv_option1.setIsOptions(true);
        wheelOptions.wv_option2.setIsOptions(true);
        wheelOptions.wv_option3.setIsOptions(true);
        if (wheelOptions.mOptions2Items == null) {
            wheelOptions.wv_option2.setVisibility(View.GONE);
        } else {
            wheelOptions.wv_option2.setVisibility(View.VISIBLE);
        }
        if (wheelOptions.mOptions3Items == null) {
            wheelOptions.wv_option3.setVisibility(View.GONE);
        } else {
            wheelOptions.wv_option3.setVisibility(View.VISIBLE);
        }
        // Both listeners are created, but with a single column only the first wheel's listener
        // matters, and it is attached only when linkage is on.
        wheelOptions.wheelListener_option1 = new Option1WheelListener(wheelOptions);
        wheelOptions.wheelListener_option2 = new Option2WheelListener(wheelOptions);
        if (items != null && wheelOptions.linkage) {
            wheelOptions.wv_option1.setOnItemSelectedListener(wheelOptions.wheelListener_option1);
        }

        // 恢复已选中的选项
        WheelOptions currentOptions = optionsPicker.wheelOptions;
        // option1 to option3 come from mPickerOptions; in the linked branch only wv_option1 is
        // positioned, because the second and third item lists are null here.
        if (currentOptions != null) {
            PickerOptions selectedOptions = optionsPicker.mPickerOptions;
            int option1 = selectedOptions.option1;
            int option2 = selectedOptions.option2;
            int option3 = selectedOptions.option3;
            if (currentOptions.linkage) {
                if (currentOptions.mOptions1Items != null) {
                    currentOptions.wv_option1.setCurrentItem(option1);
                }
                List linkedSecondItems = currentOptions.mOptions2Items;
                if (linkedSecondItems != null) {
                    List selectedSecondItems = (List) linkedSecondItems.get(option1);
                    currentOptions.wv_option2.setAdapter(new ArrayWheelAdapter<>(selectedSecondItems));
                    currentOptions.wv_option2.setCurrentItem(option2);
                }
                List linkedThirdItems = currentOptions.mOptions3Items;
                if (linkedThirdItems != null) {
                    List selectedThirdItems = (List) ((List) linkedThirdItems.get(option1)).get(option2);
                    currentOptions.wv_option3.setAdapter(new ArrayWheelAdapter<>(selectedThirdItems));
                    currentOptions.wv_option3.setCurrentItem(option3);
                }
            } else {
                currentOptions.wv_option1.setCurrentItem(option1);
                currentOptions.wv_option2.setCurrentItem(option2);
                currentOptions.wv_option3.setCurrentItem(option3);
            }
        }

        // 出生日期相关
        BirthDateCallback birthDateCallback = new BirthDateCallback(this);
        BasePicker birthDatePicker = new DatePicker(this, birthDateCallback);
        birthDatePicker.build();
        birthPicker = birthDatePicker;

        InitialDateCallback initialDateCallback = new InitialDateCallback(this);
        BasePicker initialPicker = new DatePicker(this, initialDateCallback);
        initialPicker.build();
        initialDatePicker = initialPicker;

        ExpiresDateCallback expiresDateCallback = new ExpiresDateCallback(this);
        BasePicker expiresPicker = new ForeverDatePicker(this, expiresDateCallback);
        expiresPicker.build();
        expiresDatePicker = expiresPicker;

        // Name and phone are shown only when both the session's current user and its inner user
        // exist; otherwise the drawer keeps the layout's text.
        if (UserSession.getCurrentUser() != null && UserSession.getCurrentUser().getUser() != null) {
            mUserName.setText(UserSession.getCurrentUser().getUser().getUserName());
            mUserPhone.setText(UserSession.getCurrentUser().getUser().getTelphone());
        }
    }

    /**
     * The sticky event is removed first so that registering again does not replay it. It returns
     * without a loading dialog unless both Configuration.portraitImage and Configuration.emblemImage
     * are non-null, since both are decoded and sent.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCatcherOcrImageEvent(IDCardScanEvent token) {
        String eventData = token.message;
        EventBus.getDefault().removeStickyEvent(IDCardScanEvent.class);
        if (Configuration.portraitImage == null) {
            return;
        }
        if (Configuration.emblemImage == null) {
            return;
        }

        showLoadingDialog();
        // Decoding the bitmaps and Base64-encoding the buffers run on this new thread so the main
        // thread is not blocked.
        new Thread(new Runnable() {
            @Override
            public void run() {

                byte[] portraitImageBuffer = Configuration.portraitImage;
                Bitmap portraitImageBitmap = BitmapFactory.decodeByteArray(portraitImageBuffer, 0, portraitImageBuffer.length);
                byte[] nationalEmblemBuffer = Configuration.emblemImage;
                Bitmap nationalEmblemBitmap = BitmapFactory.decodeByteArray(nationalEmblemBuffer, 0, nationalEmblemBuffer.length);

                // ocr识别
                FaceAuthManager manager = FaceAuthManager.getInstance();
                // wrapCallback pairs ocrCallback with IdCardInfoParser, so the reply reaches
                // ocrCallback as an IdCardInfoBean, and ocrCallback closes the loading dialog on
                // both success and error.
                ApiClient.ResponseCallback task = manager.wrapCallback(ocrCallback, new IdCardInfoParser());
                String portraitFace = CommonUtils.encodeBase64(portraitImageBuffer);
                String nationalEmblem = CommonUtils.encodeBase64(nationalEmblemBuffer);
                ApiClient apiClient = manager.client;
                // Both images go as the form fields portraitFace and nationalEmblem in one request
                // to the OCR path under the client's base URL.
                apiClient.postForm(apiClient.baseUrl + "/OCR/IDCard",
                        apiClient.toParams("portraitFace", portraitFace, "nationalEmblem", nationalEmblem), task);

                IDCardOCRActivity activity = IDCardOCRActivity.this;
                // The shared main-thread handler is created on first use; this code runs on the
                // worker thread, so ShowImagesTask must be posted to the main looper to touch the
                // image views.
                if (BaseActivity.mainHandler == null) {
                    BaseActivity.mainHandler = new Handler(activity.getMainLooper());
                }
                BaseActivity.mainHandler.post(new ShowImagesTask(activity, portraitImageBitmap, nationalEmblemBitmap));
            }
        }).start();
    }



    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCleanOcrEvent(Token token) {
        Log.d("IDCardOCRActivity", "=============EventBus=====CleanOcrEvent========");
        // The sticky event is removed so that a later registration does not receive it again.
        EventBus.getDefault().removeStickyEvent(Token.class);
        // Only code 10000 shows the event's name as a toast and clears the form; any other code is
        // consumed without effect.
        if (token.code == 10000) {
            ToastUtils.showShort(token.name);
            clearScannedInfo();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserAuthenticationEvent(Challenge token) {
        Log.d("IDCardOCRActivity", "=============EventBus=======UserAuthenticationEvent======");
        EventBus.getDefault().removeStickyEvent(Challenge.class);
        int code = token.code;
        // A 401 shows a toast and relaunches only when more than 2000 ms passed since the previous
        // 401. lastExitTime is updated on every 401, so events at 0, 1500 and 3000 ms after a
        // first relaunch are all held back, since each is within 2000 ms of the one before.
        if (code == 401) {
            long currentTime = System.currentTimeMillis();
            Log.d("IDCardOCRActivity", "UserAuthenticationEvent currentTime=" + currentTime);
            Log.d("IDCardOCRActivity", "UserAuthenticationEvent mExitTime=" + lastExitTime);
            if (currentTime - lastExitTime > 2000L) {
                ToastUtils.showShort(token.name);
                // The intent targets this same class and carries the logout tag, which onNewIntent
                // acts on when this activity receives it.
                Intent intent = new Intent(this, IDCardOCRActivity.class);
                intent.putExtra("START_TAG", "START_TAG_TO_LOGOUT");
                startActivity(intent);
            }
            lastExitTime = currentTime;
        } else if (code == 90002) {
            ToastUtils.showShort(token.name);
            Intent intent = new Intent(this, IDCardOCRActivity.class);
            intent.putExtra("START_TAG", "START_TAG_TO_LOGIN");
            startActivity(intent);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        Log.d("IDCardOCRActivity", "-----------------onRestart-----------------");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("IDCardOCRActivity", "=============onResume=============");
    }

    /**
     * 通过判断Intent中的内容，用于单点退出登录
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent that is a different object from the last one handled is acted on, and it
        // becomes the new lastIntent before its tag is read.
        if (!lastIntent.equals(intent)) {
            lastIntent = intent;
            String action = intent.getStringExtra("START_TAG");
            // The login tag opens LoginActivity before the token is cleared and this screen
            // finishes; the logout tag only clears and finishes.
            if ("START_TAG_TO_LOGIN".equals(action)) {
                navigateTo(LoginActivity.class);
                clearTokenAndFinish();
            } else if ("START_TAG_TO_LOGOUT".equals(action)) {
                clearTokenAndFinish();
            }
        }
    }

    public final void clearTokenAndFinish() {
        // The token is emptied both in the session and in the stored "user_token" preference
        // before finishing.
        UserSession.setUserToken("");
        PrefsManager.getInstance().preferenceStore.putString("user_token", "");
        finish();
    }

    @OnClick({R.id.id_card_pros_iv, R.id.id_card_cons_iv, R.id.id_card_clear_btn,
            R.id.id_card_policy_btn, R.id.home_manager_contact, R.id.id_card_out, R.id.id_card_next_btn,
            R.id.id_card_identify_record, R.id.id_card_change_password_btn,
            R.id.person_auth_id_card_gender, R.id.person_auth_id_card_initial_date,
            R.id.person_auth_id_card_expires_date, R.id.person_auth_id_card_birth})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_card_pros_iv:
            case R.id.id_card_cons_iv:
                // Both card images run the same flow: the card type is set to 1 on Configuration
                // and startIdCardDetect decides whether detection can start.
                Runnable grantedAction = new Runnable() {
                    @Override
                    public void run() {
                        Configuration.setCardType(IDCardOCRActivity.this.context, 1);
                        startIdCardDetect(IDCardOCRActivity.this);
                    }
                };
                // The Runnable is handed to CameraPermissionCallback together with the
                // RxPermissions result, and request errors go to PermissionErrorCallback.
                permissionRequester
                        .request(Manifest.permission.CAMERA)
                        .subscribe(
                                new CameraPermissionCallback(this, grantedAction),
                                new PermissionErrorCallback(this));
                break;
            case R.id.id_card_clear_btn:
                clearScannedInfo();
                break;
            case R.id.person_auth_id_card_initial_date:
                // The current text is parsed back into a Date only when it is non-empty; an empty
                // field passes null to setDate.
                String initialDate = mMiteRexIdCardInitialDate.getText().toString();
                Date currentInitialDate = null;
                if (!TextUtils.isEmpty(initialDate)) {
                    currentInitialDate = CommonUtils.parseDate(initialDate);
                }
                // The soft keyboard is hidden first so it does not cover the picker.
                setKeyboardVisible(false);
                ((BasePicker) initialDatePicker).setDate(currentInitialDate);
                ((BasePicker) initialDatePicker).show();
                break;
            case R.id.person_auth_id_card_expires_date:
                // Same flow as the start date, using the ForeverDatePicker and the end-date text.
                String expiresDate = mMiteRexIdCardExpiresDate.getText().toString();
                Date currentExpiresDate = null;
                if (!TextUtils.isEmpty(expiresDate)) {
                    currentExpiresDate = CommonUtils.parseDate(expiresDate);
                }
                setKeyboardVisible(false);
                ((BasePicker) expiresDatePicker).setDate(currentExpiresDate);
                ((BasePicker) expiresDatePicker).show();
                break;
            case R.id.home_manager_contact:
                // The call goes out only when the CALL_PHONE permission is granted, dialing the
                // contact view's text through a tel: URI; denial and request errors both show the
                // same toast.
                permissionRequester.request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) {
                                if ((Boolean) o) {
                                    String phone = mHomeManagerContact.getText().toString();
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse("tel:" + phone));
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showLong("没有获取电话权限");
                                }
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object o) {
                                Log.i("RxPermissions", String.valueOf(((Throwable) o).getMessage()));
                                ToastUtils.showLong("没有获取电话权限");
                            }
                        });
                break;
            case R.id.id_card_policy_btn:
                mIdCardDrawerLayout.closeDrawers();
                Intent policyPage = new Intent(this, ProtocolPolicyActivity.class);
                // The page receives content_tag 2001 to pick what it shows.
                policyPage.putExtra("content_tag", 2001);
                startActivity(policyPage);
                break;
            case R.id.id_card_out:
                mIdCardDrawerLayout.closeDrawers();
                String title = getResources().getString(R.string.logout_title);
                String content = getResources().getString(R.string.logout_content);
                // Confirming shows the loading dialog and queues an authenticated request to the
                // logout path, wrapping logoutCallback with a null parser because no reply body is
                // read.
                DialogInterface.OnClickListener logoutListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoadingDialog();
                        FaceAuthManager manager = FaceAuthManager.getInstance();
                        ApiClient.ResponseCallback task = manager.wrapCallback(logoutCallback, null);
                        ApiClient apiClient = manager.client;
                        String url = apiClient.baseUrl + "/Account/logout";
                        AuthStringRequest request = new AuthStringRequest(url,
                                new StringResponseAdapter(apiClient, task), new ErrorResponseHandler(apiClient, task));
                        // task.request is set before the request is added to the queue, so the
                        // task refers to its request before any reply can arrive.
                        task.request = request;
                        apiClient.queue.add(request);
                    }
                };

                // 退出登录确认框
                PromptDialog.Builder builder = new PromptDialog.Builder(this);
                builder.title = title;
                builder.message = content;
                builder.positiveText = "取消";
                builder.positiveListener = null;
                builder.negativeText = "确定";
                builder.negativeListener = logoutListener;
                LayoutInflater inflater = (LayoutInflater) builder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                PromptDialog promptDialog = new PromptDialog(builder.context, R.style.dialog_round_corner);
                promptDialog.setCanceledOnTouchOutside(false);
                // The layout is inflated with a null root, so its size comes from the LayoutParams
                // given to addContentView and from the window attributes set below.
                View layout = inflater.inflate(R.layout.dialog_common_tip, null);
                builder.positiveButton = layout.findViewById(R.id.dialog_left_tv);
                builder.negativeButton = layout.findViewById(R.id.dialog_right_tv);
                builder.icon = layout.findViewById(R.id.dialog_content_iv);
                TextView contentText = layout.findViewById(R.id.dialog_content_tv);
                TextView titleText = layout.findViewById(R.id.dialog_title);
                promptDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                ((TextView) layout.findViewById(R.id.dialog_title)).setText(builder.title);
                builder.positiveButton.setText(builder.positiveText);
                builder.icon.setImageResource(0);
                // With positiveListener null, the left button gets CancelClickListener; the right
                // button gets NegativeClickListener because negativeListener is set.
                if (builder.positiveListener != null) {
                    builder.positiveButton.setOnClickListener(new PositiveClickListener(builder, promptDialog));
                } else {
                    builder.positiveButton.setOnClickListener(new CancelClickListener(builder, promptDialog));
                }
                builder.negativeButton.setText(builder.negativeText);
                if (builder.negativeListener != null) {
                    builder.negativeButton.setOnClickListener(new NegativeClickListener(builder, promptDialog));
                } else {
                    builder.negativeButton.setOnClickListener(new DismissClickListener(builder, promptDialog));
                }
                TextView messageView = layout.findViewById(R.id.dialog_content_tv);
                if (builder.message != null) {
                    messageView.setText(builder.message);
                } else {
                    messageView.setVisibility(View.GONE);
                }
                promptDialog.setCancelable(builder.cancelable);
                promptDialog.setContentView(layout);
                promptDialog.setOnCancelListener(new EmptyCancelListener(builder));
                // Both texts are non-empty for this dialog, so the buttons and the divider stay
                // visible and neither single-button background applies; these branches handle
                // other builder states.
                if (TextUtils.isEmpty(builder.positiveText)) {
                    builder.positiveButton.setVisibility(View.GONE);
                    layout.findViewById(R.id.dialog_common_line).setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(builder.negativeText)) {
                    builder.negativeButton.setVisibility(View.GONE);
                    layout.findViewById(R.id.dialog_common_line).setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(builder.negativeText) && TextUtils.isEmpty(builder.positiveText)) {
                    layout.findViewById(R.id.dialog_linearlayout).setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(builder.positiveText) && !TextUtils.isEmpty(builder.negativeText)) {
                    builder.negativeButton.setBackgroundResource(R.drawable.common_dialog_btn_selector);
                } else if (!TextUtils.isEmpty(builder.positiveText) && TextUtils.isEmpty(builder.negativeText)) {
                    builder.positiveButton.setBackgroundResource(R.drawable.common_dialog_btn_selector);
                }
                Window window = promptDialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                double screenWidth = portraitWidth;
                // The width is 0.85 times portraitWidth; for example 1080 gives 918.
                attributes.width = (int) (screenWidth * 0.85);
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attributes);
                window.setContentView(layout);
                promptDialog.show();
                break;
            case R.id.id_card_identify_record:
                mIdCardDrawerLayout.closeDrawers();
                startActivity(new Intent(this, AuthRecordListActivity.class));
                break;
            case R.id.id_card_change_password_btn:
                mIdCardDrawerLayout.closeDrawers();
                navigateTo(ChangePasswordActivity.class);
                break;
            case R.id.id_card_next_btn:
                // The checks are nested in a fixed order: scan, name, gender, birthday, nation, ID
                // number, address, issuer, start date. The first empty value sets error and stops
                // the chain. Each accepted value is written into idCardInfo as it passes, so a
                // failed check leaves the earlier fields already updated on the bean.
                String error = "";
                if (idCardInfo == null || TextUtils.isEmpty(idCardInfo.getPortraitFaceOcrId()) ||
                        TextUtils.isEmpty(idCardInfo.getNationalEmblemOcrId())) {
                    error = "请扫描识别身份证";
                } else {
                    idCardInfo.setName(mMiteRexIdCardName.getText().toString());
                    if (TextUtils.isEmpty(idCardInfo.getName())) {
                        error = "姓名不能为空";

                    } else {
                        idCardInfo.setSex(sexText);
                        if (TextUtils.isEmpty(idCardInfo.getSex())) {
                            error = "性别不能为空";
                        } else {
                            idCardInfo.setBirthday(birthdayText);
                            if (TextUtils.isEmpty(idCardInfo.getBirthday())) {
                                error = "生日不能为空";
                            } else {
                                idCardInfo.setNation(mMiteRexIdCardNation.getText().toString());
                                if (TextUtils.isEmpty(idCardInfo.getNation())) {
                                    error = "民族不能为空";
                                } else {
                                    idCardInfo.setIdCard(mMiteRexIdCardNumber.getText().toString());
                                    if (TextUtils.isEmpty(idCardInfo.getIdCard())) {
                                        error = "身份证号不能为空";
                                    } else {
                                        idCardInfo.setAddress(mMiteRexIdCardAddress.getText().toString());
                                        if (TextUtils.isEmpty(idCardInfo.getAddress())) {
                                            error = "住址不能为空";
                                        } else {
                                            idCardInfo.setOrganization(mMiteRexIdCardIssuedBy.getText().toString());
                                            if (TextUtils.isEmpty(idCardInfo.getOrganization())) {
                                                error = "发证机构不能为空";
                                            } else {
                                                if (TextUtils.isEmpty(initialDateText)) {
                                                    error = "有效期开始时间不能为空";
                                                } else {
                                                    // A start of A with an empty end gives the expiry
                                                    // "A-长期" and stores "长期" as the end text; a start of
                                                    // A and end of B give "A-B".
                                                    String endTime = "长期";
                                                    if (!TextUtils.isEmpty(expiresDateText)) {
                                                        endTime = expiresDateText;
                                                    }
                                                    expiresDateText = endTime;
                                                    String expiredDate = String.format("%s-%s", initialDateText, expiresDateText);
                                                    idCardInfo.setExpiryDate(expiredDate);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (TextUtils.isEmpty(error)) {
                    // The validated bean is handed to MidaRaActivity through
                    // UserSession.idCardInfo rather than the intent.
                    UserSession.idCardInfo = idCardInfo;
                    MidaRaActivity.start(this);
                } else {
                    ToastUtils.showLong(error);
                }
                break;
            case R.id.person_auth_id_card_birth:
                // The displayed birth text is parsed with the same year-month-day character
                // pattern ocrCallback uses to show it; if parsing throws, the picker opens on the
                // current date instead.
                String date = mMiteRexIdCardBirth.getText().toString();
                Date currentDate = null;
                if (!TextUtils.isEmpty(date)) {
                    String pattern = "yyyy年MM月dd日";
                    SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINESE);
                    Date dateSource;
                    try {
                        dateSource = sdf.parse(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                        dateSource = new Date();
                    }
                    currentDate = dateSource;
                }
                setKeyboardVisible(false);
                ((BasePicker) birthPicker).setDate(currentDate);
                ((BasePicker) birthPicker).show();
                break;
            // With isDialog set, only the dialog mDialog is shown. If isShowing() returns true, nothing
            // is done. Otherwise rootView is added to the decor view and focused, with the animation
            // only when isAnim is set.
            case R.id.person_auth_id_card_gender:
                setKeyboardVisible(false);
                // 弹出性别选择器
                BasePickerView basePickerView = pickerView;
                if (basePickerView.mPickerOptions.isDialog) {
                    Dialog pickerDialog = basePickerView.mDialog;
                    if (pickerDialog != null) {
                        pickerDialog.show();
                    }
                    break;
                }
                if (basePickerView.isShowing()) {
                    break;
                }
                basePickerView.isShowing = true;
                ViewGroup rootView = basePickerView.rootView;
                basePickerView.mPickerOptions.decorView.addView(rootView);
                if (basePickerView.isAnim) {
                    basePickerView.contentContainer.startAnimation(basePickerView.inAnim);
                }
                basePickerView.rootView.requestFocus();
                break;
        }
    }

    /**
     * 清除识别的信息
     */
    public final void clearScannedInfo() {
        // Resets the bean, the birthday and validity texts, hides both retry buttons, removes both
        // images and empties the visible fields; sexText keeps its value.
        idCardInfo = null;
        birthdayText = "";
        initialDateText = "";
        expiresDateText = "";
        mIdCardProsRetryBtn.setVisibility(View.INVISIBLE);
        mIdCardConsRetryBtn.setVisibility(View.INVISIBLE);
        mIdCardProsIv.setImageResource(0);
        mIdCardConsIv.setImageResource(0);

        mMiteRexIdCardIssuedBy.setText("");
        mMiteRexIdCardInitialDate.setText("");
        mMiteRexIdCardExpiresDate.setText("");
        mMiteRexIdCardName.setText("");
        mMiteRexIdCardGender.setText("");
        mMiteRexIdCardBirth.setText("");
        mMiteRexIdCardNumber.setText("");
        mMiteRexIdCardAddress.setText("");
        mMiteRexIdCardNation.setText("");
    }


    ///////////////////////////////////////////////////////////
    //                                                       //
    //  IDCard OCR                                            //
    //                                                       //
    ///////////////////////////////////////////////////////////

    // === logout

    public AuthCallback<Void> logoutCallback = new AuthCallback<Void>() {
        // On success the loading dialog closes and finishAfterLogout clears the token and
        // finishes; on error only the server's message is shown.
        @Override
        public void onSuccess(Void data) {
            dismissLoadingDialog();
            finishAfterLogout(IDCardOCRActivity.this);
        }

        @Override
        public void onError(int code, String subCode, String message) {
            dismissLoadingDialog();
            ToastUtils.showLong(message);
        }
    };

    // === idcard ocr

    public AuthCallback<IdCardInfoBean> ocrCallback = new AuthCallback<IdCardInfoBean>() {
        @Override
        public void onSuccess(IdCardInfoBean resultBean) {
            dismissLoadingDialog();
            idCardInfo = resultBean;
            if (idCardInfo != null) {
                String realName = TextUtils.isEmpty(resultBean.getName()) ? "" : resultBean.getName();
                mMiteRexIdCardName.setText(realName);
                sexText = TextUtils.isEmpty(resultBean.getSex()) ? "" : resultBean.getSex();
                mMiteRexIdCardGender.setText(sexText);
                if (!TextUtils.isEmpty(resultBean.getBirthday())) {
                    // The birthday is split on dashes and missing parts become empty: "Y-M-D"
                    // gives birthdayText "Y-M-D" and the display "Y年M月D日", while "Y" alone gives
                    // "Y--" and "Y年月日".
                    String[] birthdayItem = resultBean.getBirthday().split("-");
                    String year = birthdayItem.length > 0 ? birthdayItem[0] : "";
                    String month = birthdayItem.length > 1 ? birthdayItem[1] : "";
                    String day = birthdayItem.length > 2 ? birthdayItem[2] : "";
                    birthdayText = String.format("%s-%s-%s", year, month, day);
                    String birthday = String.format("%s年%s月%s日", year, month, day);
                    mMiteRexIdCardBirth.setText(birthday);
                }
                String nation = TextUtils.isEmpty(resultBean.getNation()) ? "" : resultBean.getNation();
                mMiteRexIdCardNation.setText(nation);
                String idCard = TextUtils.isEmpty(resultBean.getIdCard()) ? "" : resultBean.getIdCard();
                mMiteRexIdCardNumber.setText(idCard);
                String address = TextUtils.isEmpty(resultBean.getAddress()) ? "" : resultBean.getAddress();
                mMiteRexIdCardAddress.setText(address);

                String organization = TextUtils.isEmpty(resultBean.getOrganization()) ? "" : resultBean.getOrganization();
                mMiteRexIdCardIssuedBy.setText(organization);
                if (!TextUtils.isEmpty(resultBean.getExpiryDate())) {
                    // The expiry string is split on dashes into start and end parts. For "A-B",
                    // initialDateText becomes A, and A is parsed as yyyyMMdd and shown through
                    // CommonUtils.formatDate, or shown empty if that parse gives null.
                    String[] expiryDateItem = resultBean.getExpiryDate().split("-");
                    if (expiryDateItem.length >= 1) {
                        if (!TextUtils.isEmpty(expiryDateItem[0])) {
                            initialDateText = expiryDateItem[0];
                            Date beginDate = CommonUtils.parseDateWithFormat(expiryDateItem[0], "yyyyMMdd");
                            String initialDate = beginDate != null ? CommonUtils.formatDate(beginDate) : "";
                            mMiteRexIdCardInitialDate.setText(initialDate);
                        }
                    }
                    if (expiryDateItem.length >= 2) {
                        if (!TextUtils.isEmpty(expiryDateItem[1])) {
                            // If the end part such as "长期" is not a yyyyMMdd date, parse throws,
                            // so expiresDateText is emptied and the field shows "长期"; a valid end
                            // is stored and shown formatted. With no end part, expiresDateText
                            // keeps its earlier value.
                            Date endDate;
                            try {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINESE);
                                endDate = simpleDateFormat.parse(expiryDateItem[1]);
                                expiresDateText = expiryDateItem[1];
                                String expiresDate = endDate != null ? CommonUtils.formatDate(endDate) : "";
                                mMiteRexIdCardExpiresDate.setText(expiresDate);
                            } catch (Exception e) {
                                expiresDateText = "";
                                mMiteRexIdCardExpiresDate.setText("长期");
                            }
                        }
                    }

                }
            }
        }
        @Override
        public void onError(int code, String subCode, String message) {
            // The server's message is shown after the fixed prefix "身份证识别失败：" (ID card recognition
            // failed).
            dismissLoadingDialog();
            ToastUtils.showLong("身份证识别失败：" + message);
        }
    };

    ///////////////////////////////////////////////////////////
    //                                                       //
    // public static methods                                 //
    //                                                       //
    ///////////////////////////////////////////////////////////

    public static void finishAfterLogout(IDCardOCRActivity activity) {
        // Static entry point used by logoutCallback to reach the activity's token clearing and
        // finish.
        activity.clearTokenAndFinish();
    }

    public static String formatDate(IDCardOCRActivity unused, Date date) {
        // Builds yyyyMMdd from the date, padding month and day below 10 with a leading zero.
        // Calendar months start at 0, so index 2 becomes 3 and then "03", and day 7 becomes "07";
        // the activity argument is not read.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        int monthNumber = calendar.get(Calendar.MONTH) + 1;
        String month = monthNumber > 9 ? String.valueOf(monthNumber) : String.format("0%s", monthNumber);
        int dayNumber = calendar.get(Calendar.DATE);
        String day = dayNumber > 9 ? String.valueOf(dayNumber) : String.format("0%s", dayNumber);
        return year + month + day;
    }

    public static void initLicense(IDCardOCRActivity activity) {
        // The check object is built on this activity and given licenseCache before the key is
        // read.
        e.m.f.b_2 licenseCheck = new e.m.f.b_2(activity);
        licenseCheck.a(activity.licenseCache);
        boolean result = false;
        String key = "";
        try {
            // A read failure is only logged and leaves the key empty, which leads to a new key
            // being created below.
            SharedPreferences sp = activity.getSharedPreferences("meg_idcard_quality", Context.MODE_PRIVATE);
            key = sp.getString("key_uuid", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When no key is stored, a random UUID string is Base64-encoded with DEFAULT flags, which
        // keeps the trailing line break, and then saved with apply, so later calls reuse the same
        // key.
        if ("".equals(key)) {
            key = Base64.encodeToString(UUID.randomUUID().toString().getBytes(), Base64.DEFAULT);
            SharedPreferences.Editor editor = activity.getSharedPreferences("meg_idcard_quality", Context.MODE_PRIVATE).edit();
            editor.putString("key_uuid", key);
            editor.apply();
        }
        licenseCheck.d(activity.licenseCache.a(key));
        // Success is decided only by b() on licenseCache being positive after d() has run.
        if (activity.licenseCache.b() > 0L) {
            result = true;
        }
        // The result is posted with runOnUiThread, so the UI work runs on the main thread
        // whichever thread calls this.
        if (result) {
            activity.runOnUiThread(new AuthSuccessTask(activity));
        } else {
            activity.runOnUiThread(new AuthFailTask(activity));
        }
    }

    public static void startIdCardDetect(IDCardOCRActivity activity) {
        // b() is read inside a catch of Throwable, so a failure such as licenseCache already being
        // null after onDestroy leaves expireTime at 0 and takes the authorization path.
        long expireTime = 0;
        try {
            expireTime = activity.licenseCache.b();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (expireTime > 0) {
            // A positive value starts the detection screen at once and shows "授权成功" (authorized).
            activity.startActivity(new Intent(activity.getApplicationContext(), IDCardDetectActivity.class));
            Toast.makeText(activity, "授权成功", Toast.LENGTH_SHORT).show();
        } else {
            // Without a positive value, a toast says no cached authorization exists and
            // OcrInitTask runs on a new thread behind the loading dialog.
            Toast.makeText(activity, "没有缓存的授权信息，开始授权", Toast.LENGTH_SHORT).show();
            activity.showLoadingDialog();
            new Thread(new OcrInitTask(activity)).start();
        }
    }

    ///////////////////////////////////////////////////////////
    //                                                       //
    // override                                              //
    //                                                       //
    ///////////////////////////////////////////////////////////

    @Override
    public void onDestroy() {
        super.onDestroy();
        // licenseCache is dropped and the EventBus subscription removed, so sticky events no
        // longer reach this destroyed instance.
        licenseCache = null;
        EventBus.getDefault().unregister(this);
        // Pending work for both callbacks is cancelled through FaceAuthManager, since each
        // callback touches this activity's views and dialogs.
        FaceAuthManager.getInstance().cancel(logoutCallback);
        FaceAuthManager.getInstance().cancel(ocrCallback);
    }

}

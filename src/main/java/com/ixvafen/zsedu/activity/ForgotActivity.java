/*
 * Password recovery: the user enters a phone number, asks for a verification code, then types the
 * code and a new password and confirms. message dispatches taps. tv_code asks the presenter to
 * validate the phone, and tv_sure hands phone, code and password to presenter.validDate. An SMSSDK
 * handler registered in initAllMembersView reacts to send and check results, and once a submitted
 * code is confirmed it calls presenter.forget on the UI thread. verification starts a 60-second
 * countdown that blocks new code requests through flag; onDestroy unregisters the handler and
 * cancels that timer.
 */
package com.ixvafen.zsedu.activity;

import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.base.ToolBarActivity;
import com.ixvafen.zsedu.presenter.ForgotPresenter;
import com.ixvafen.zsedu.view.StateView;

import org.json.JSONObject;

public class ForgotActivity extends ToolBarActivity<ForgotPresenter>
	implements StateView{

	@Override
	public ForgotPresenter createPresenter() {
		return new ForgotPresenter();
	}

	@Override
	protected String provideTitle() {
		return "找回密码";
	}

	@Override
	protected String provideButton() {
		return null;
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.ui_activity_forgot;
	}
	@Bind(R.id.et_tel)EditText et_tel;
	@Bind(R.id.et_code)EditText et_code;
	@Bind(R.id.tv_code)TextView tv_code;
	@Bind(R.id.et_password)EditText et_password;
	@Bind(R.id.iv_open)ImageView iv_open;
	@OnClick({R.id.tv_sure,R.id.iv_open,R.id.tv_code})
	protected void message(View v){
		// The phone is read and trimmed on every tap, including iv_open, where it goes unused.
		String phone=et_tel.getText().toString().trim();
		switch (v.getId()) {
		case R.id.tv_code:
			// flag is false while the countdown runs, so taps on tv_code do nothing until onFinish
			// resets it.
			if (flag) {
				hideSoftMethod(et_tel);
				presenter.validphone(phone);
			}
			break;
		case R.id.iv_open:
			// 切换密码明文/隐藏显示
			isOpen=!isOpen;
			if (isOpen) {
				iv_open.setImageResource(R.mipmap.liulan);
				et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			}else {
				iv_open.setImageResource(R.mipmap.mimayincang);
				et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
			}
			break;
		case R.id.tv_sure:
			hideSoftMethod(et_tel);
			String code=et_code.getText().toString().trim();
			String password = et_password.getText().toString().trim();
			presenter.validDate(phone,code,password);
			break;
		}
	}
	
	@Override
	public void success() {
		
	}
	/**
	 * True means a new code may be requested. It is set true in initAllMembersView and in
	 * onFinish, and false in verification.
	 */
	private boolean flag;
	private EventHandler eh;
	private MyCount count;
	@Override
	protected void initAllMembersView() {
		super.initAllMembersView();
		flag=true;
		// This handler is registered with SMSSDK for the life of the screen; onDestroy removes
		// only this one.
		SMSSDK.registerEventHandler(eh = new EventHandler() {

			@Override
			public void afterEvent(int event, int result, Object data) {
				if (result == SMSSDK.RESULT_COMPLETE) {// 回调完成
					if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
						// 验证码校验通过，提交新密码
						updateUIPostAsyncTask();
					} else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
						snb("验证码已经发送");
					}
				} else {
					// Any result other than complete is treated as an error whose data is a
					// Throwable with a JSON message. If the cast or the parse fails, the fixed
					// failure text is shown instead.
					try {
						Throwable throwable = (Throwable) data;
						JSONObject object = new JSONObject(
								throwable.getMessage());
						String des = object.optString("detail");// 错误描述
						int status = object.optInt("status");// 错误代码
						// Only errors with a positive status and a non-empty detail are shown; any
						// other error is dropped without a message.
						if (status > 0 && !TextUtils.isEmpty(des)) {
							snb(des);
						}
					} catch (Exception e) {
						snb("发送端新验证码失败，请稍后再试!");
					}
				}
			}
		});
	}
	private void updateUIPostAsyncTask() {
		// Posting to rootView runs the field reads and the presenter call on the UI thread,
		// whatever thread afterEvent was called on.
		rootView.post(new Runnable() {
			@Override
			public void run() {
				// Phone and password are read again when the runnable runs, so the current text is
				// what gets submitted.
				String phone=et_tel.getText().toString().trim();
				String password=et_password.getText().toString().trim();
				presenter.forget(rootView, phone, password);
			}
		});
	}
	/**
	 * Public toggle state for the password icon; false means the password is hidden.
	 */
	public boolean isOpen;
	@Override
	public void verification() {
		// The timer runs 60000 ms with a 1000 ms interval. onTick shows whole seconds truncated,
		// for example 59999 ms left shows "59s", and onFinish restores the label.
		flag=false;
		(count = new MyCount(60000, 1000)).start();
	}
	class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		@Override
		public void onFinish() {
			flag=true;
			// tv_code is null after unbind; onDestroy cancels the timer.
			if (tv_code != null) {
				tv_code.setText("验证码");
			}
		}
		@Override
		public void onTick(long millisUntilFinished) {
			if (tv_code != null) {
				tv_code.setText((millisUntilFinished / 1000) + "s");
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// eh is assigned in initAllMembersView. Unregistering it stops callbacks that would reach
		// a destroyed screen.
		SMSSDK.unregisterEventHandler(eh);
		if (count != null) {
			count.cancel();
		}
	}
}

/*
 * Runs the login form as the view of the presenter supplied through LoginModule. The presenter
 * reads the credentials through getUsername and getPassword. It reports problems back through
 * showUsernameError and showPasswordError, which mark the field. Text or focus changes clear that
 * mark again. When started with an info extra, the screen first shows a dialog built from that
 * JSON and the msg extra. Clicks either go to the presenter or open the recovery, registration and
 * guide screens.
 */
package com.belrara.pegasus.views.activities;

import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.belrara.common.annotations.ModuleName;
import com.belrara.common.utils.GsonUtils;
import com.belrara.pegasus.R;
import com.belrara.pegasus.di.modules.LoginModule;
import com.belrara.pegasus.mvp.presenters.ILoginPresenter;
import com.belrara.pegasus.mvp.views.ILoginView;
import com.belrara.pegasus.utils.DialogUtils;
import com.belrara.pegasus.utils.UserUtils;
import com.belrara.pegasus.views.adapters.HintUsernameAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@ModuleName(LoginModule.class)
@EActivity(R.layout.activity_login) public class LoginActivity extends BaseActivity<ILoginPresenter>
    implements ILoginView
{
    @ViewById
    AutoCompleteTextView actv_username;

    @ViewById
    TextInputLayout input_username;

    @ViewById
    EditText et_password;

    @ViewById
    TextInputLayout input_password;

    @ViewById
    Button bt_login;

    @ViewById
    TextView tv_findPassword;

    @ViewById
    TextView tv_register;

    /**
     * This is a JSON array of string maps that describe the dialog buttons. It is only parsed when
     * it is not empty.
     */
    @Extra
    String info;

    @Extra
    String msg;

    @Override protected void initializeView()
    {
        // The dialog appears only when the info extra is set, and msg is passed to it alongside
        // the parsed buttons.
        if (!TextUtils.isEmpty(info))
        {
            List<Map<String, String>> btns =
                GsonUtils.getBean(info, new TypeToken<List<Map<String, String>>>() { }.getType());
            DialogUtils.customDialog(mContext, btns, msg);
        }

        // Username suggestions come from the names stored for earlier logins.
        actv_username.setAdapter(new HintUsernameAdapter(mContext, UserUtils.getLoginUsernames(mContext)));
        // Every edit clears the field's error. The hint is blanked while the field is empty and
        // restored once it has text, so the floating label shows only while typing.
        RxTextView.textChanges(actv_username).subscribe(s -> {
            clearErrorState(input_username, actv_username);
            if (TextUtils.isEmpty(s))
            {
                input_username.setHint("");
            }
            else
            {
                input_username.setHint(getString(R.string.login_hint_username));
            }
        });
        RxTextView.textChanges(et_password).subscribe(s -> {
            clearErrorState(input_password, et_password);
            if (TextUtils.isEmpty(s))
            {
                input_password.setHint("");
            }
            else
            {
                input_password.setHint(getString(R.string.login_hint_password));
            }
        });
        // Only losing focus clears the error. A field that gains focus, as setErrorState causes,
        // keeps its error.
        RxView.focusChanges(actv_username).subscribe(b -> {

            if (!b)
            {
                clearErrorState(input_username, actv_username);
            }
        });
        RxView.focusChanges(et_password).subscribe(b -> {
            if (!b)
            {
                clearErrorState(input_password, et_password);
            }
        });
    }

    /**
     * Undoes setErrorState by hiding the error text and dropping the selected state.
     */
    private void clearErrorState(TextInputLayout input, EditText editText)
    {
        input.setErrorEnabled(false);
        editText.setSelected(false);
    }

    @Override protected boolean canSwipeBack()
    {
        return false;
    }

    @Override protected boolean hasToolbar()
    {
        return false;
    }

    @Override
    public void onClick(View view)
    {
        // The base handler runs first, and then this switch routes the click by view id.
        super.onClick(view);
        switch (view.getId())
        {
            case R.id.bt_login:
                // The raw field text goes to the presenter untrimmed. Any validation failure comes
                // back through the show...Error methods.
                mPresenter.login(getUsername(), getPassword());
                break;
            case R.id.tv_findPassword:
                startActivity(new Intent(mContext, RetrievePasswordActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                break;
            case R.id.tv_knowmore:
                // The "know more" link opens the same guide screen used elsewhere.
                GuideActivity_.intent(mContext).start();
                break;
            default: break;
        }
    }

    @Override
    public String getUsername()
    {
        return actv_username.getText().toString();
    }

    @Override
    public String getPassword()
    {
        return et_password.getText().toString();
    }

    @Override
    public void showUsernameError(String error)
    {
        setErrorState(input_username, actv_username, error);
    }

    @Override
    public void showPasswordError(String error)
    {
        setErrorState(input_password, et_password, error);
    }

    /**
     * The cursor moves to the end and the field takes focus before the error is shown. Because
     * focus moves, showing a password error after a username error takes focus from the username
     * field, and the focus listener then clears the username error.
     */
    private void setErrorState(TextInputLayout input, EditText editText, String error)
    {
        editText.setSelection(editText.length());
        editText.requestFocus();
        editText.setSelected(true);
        input.setError(error);
    }
}

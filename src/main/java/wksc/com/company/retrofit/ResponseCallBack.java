package wksc.com.company.retrofit;

import android.content.Context;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import wksc.com.company.widget.LodingProssDialog;

/**
 * Retrofit回调: the caller enqueues its call with this. It shows a loading dialog while the call
 * runs when asked. A successful reply with a body goes to onSuccess; an HTTP error, a failure, or a
 * null body (the converters give null for a code they do not accept) goes to onField.
 */
public abstract class ResponseCallBack<T> extends BaseCallBack<T> implements Callback<T> {
    private LodingProssDialog dialog;

    public ResponseCallBack(final Call<T> call, Context context, boolean showDialog, String message) {
        if (showDialog) {
            dialog = new LodingProssDialog(context, message);
            if (call != null) {
                // Backing out of the dialog cancels the call, which then ends in onField.
                dialog.setOnCancelListener(d -> call.cancel());
            }
            dialog.show();
        }
    }

    public ResponseCallBack(Context context, boolean showDialog, String message) {
        this(null, context, showDialog, message);
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        dismissDialog();
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response);
        } else {
            onField();
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        dismissDialog();
        onField();
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}

/*
 * Response converter like the code-1 variant, except that both "0" and "1" in the envelope's
 * "code" field count as success, and the whole text is then parsed with the type adapter. Other
 * codes show a toast of the "message" field and return null. "20003" also closes all activities
 * and starts the login screen. Text that is not a JSON object gives null.
 */
package wksc.com.company.retrofit;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import commonlib.utils.AppManager;
import commonlib.utils.StringUtils;
import commonlib.utils.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

import wksc.com.company.activity.login.LoginActivity;
import wksc.com.company.utils.StreamTools;

/**
 * 自定义N2状态 code为0或1时解析数据
 */


public final class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
	private final Gson gson;
	private final TypeAdapter<T> adapter;

	private Context mContext;


	MyGsonResponseBodyConverter(Context context,Gson gson, TypeAdapter<T> adapter) {
		this.gson = gson;
		this.adapter = adapter;
		mContext = context;
	}

	@Override
	public T convert(ResponseBody value) throws IOException {
		//重新读取解析值
	      String jsonStr = getStringFromInputStream(value.byteStream());
	      try {
	    	  JSONObject jso = new JSONObject(jsonStr);
	    	  // A missing "code" key throws JSONException, which is caught below and turns into a
	    	  // null result.
	    	  String code = jso.getString("code");

	    	  if (StringUtils.isEmpty(code)) {
				  return null;
			  } else if (code.equals("0")) {
				  // 0状态为获取json正常
				  JsonReader jsonReader = gson.newJsonReader(new StringReader(jsonStr));
				  jsonReader.setLenient(true);//设置容错
				  return adapter.read(jsonReader);
			  } else if (code.equals("1")) {
				  // 1状态为获取json正常
				  JsonReader jsonReader = gson.newJsonReader(new StringReader(jsonStr));
				  jsonReader.setLenient(true);//设置容错
				  return adapter.read(jsonReader);
			  } else if(code.equals("20003")){
                // getString throws if "message" is absent; that JSONException is caught below, so
                // no toast appears and the result is still null.
                ToastUtil.showShortMessage(mContext, jso.getString("message"));

                AppManager.getAppManager().finishAllActivity();
				// There is no isToLoginActivity check here, unlike the code-1 converter, so each
				// 20003 response starts another login activity.
				mContext.startActivity(new Intent(mContext, LoginActivity.class));
                return null;
            } else {
				  ToastUtil.showShortMessage(mContext, jso.getString("message"));
				  return null;
			  }
	          
	      } catch (JSONException e) {
	          e.printStackTrace();
	      
	      } finally {
	    	  // The body is closed on every path, including the early returns inside try.
	    	  value.close();
	      }
	    
		return null;
	}
	
	/** 
	* 将输入流转化成字符串 
	*/ 
	private static String getStringFromInputStream(InputStream is) throws IOException { 
		BufferedReader br = null;
		StringBuilder sb = new StringBuilder();
		String line;
		
		try {
			br = new BufferedReader(new InputStreamReader(is));
			// Lines are joined without separators; a read error is passed on to the caller.
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			StreamTools.closeStream(br);
		}
		return sb.toString();
	}
	
	
}

/*
 * Receives WeChat SDK callbacks: each intent the activity is created with or later receives goes
 * to the IWXAPI handler, which calls onResp. For a pay response it broadcasts the "payresult"
 * action on success, shows a success or failure toast, then closes itself.
 */
package com.elveria.zx.kaoshi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    private IWXAPI api;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent() in line with the newest delivery.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
	
		
		if (resp instanceof PayResp) {
			// 5: pay-by-WeChat command type
			if (resp.getType() == 5) {
				
				
				// Zero is the success code; any other value gets the failure toast.
				if (resp.errCode==0) {
					 
					Intent m = new Intent("payresult");
					sendBroadcast(m);
					
					Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
				}
        
			
				// Only pay responses of this type close the activity; any other response leaves it
				// open.
				finish();
			}
		}
	}

}

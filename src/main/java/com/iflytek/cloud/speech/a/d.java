/*
 * Receives data callbacks for the dispatcher a_4. Each call posts message 2 with percent, begpos,
 * endpos and spellinfo, then passes the data to a_4.g. The first time a_4.g.a(a_4.j) is true, it
 * sets a_4.k, calls a_4.f.a and posts message 1. An IOException posts message 6 with SpeechError
 * 20010 and cancels the dispatcher.
 */
package com.iflytek.cloud.speech.a;

import android.os.Bundle;
import android.os.Message;

import com.iflytek.cloud.speech.SpeechError;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 缓存收到的音频数据，并通过消息通知进度、开始和错误
 */
final class d implements com.iflytek.cloud.b.d.b{

	d(c.a dispatcher){
		a_4 = dispatcher;
	}
	final c.a a_4;

	@Override
	public void a(ArrayList<byte[]> data, int progress, int beginPos, int endPos,
			String SpellInfo) {

		Bundle bundle = new Bundle();
		bundle.putInt("percent", progress);
		bundle.putInt("begpos", beginPos);
		bundle.putInt("endpos", endPos);
		bundle.putString("spellinfo", SpellInfo);
		
		if(null!= a_4.h ){
			Message.obtain(a_4.n, 2, bundle).sendToTarget();
		}
		
		try {	
				if (false) {
					throw (IOException) null;
				}
				a_4.g.a(data, progress, beginPos, endPos);
				// Once progress reaches 100, a_4.g.b() runs after that final chunk has been added.
				if(progress >= 100) {
					a_4.g.b();
				}
				
				if((!a_4.k)&& a_4.g.a( a_4.j)){
					a_4.k=true;
					a_4.f.a( a_4.g, a_4.m);
					if (null != a_4.h)
						Message.obtain(a_4.n, 1).sendToTarget();
				}
		} catch (IOException e) {
			e.printStackTrace();
			
			Message.obtain(a_4.n, 6, new SpeechError(20010)).sendToTarget();
			a_4.cancel();
		}
	

	}

	@Override
	public void a(SpeechError error) {
		// An error is dropped when a_4.h or the error itself is null.
		if (null == a_4.h || null == error) return;

		Message.obtain(a_4.n, 6, error).sendToTarget();
		a_4.f.e();
	}
}

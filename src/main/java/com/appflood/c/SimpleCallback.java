/*
 * Callback whose a() reports to the stored delegate through c.notifyFinish: failure with -1 when
 * f.h holds for b.k, otherwise the outcome of a request on b.k, using -1 both for listener errors
 * and as f.a's second argument.
 */
package com.appflood.c;

import com.appflood.AppFlood;

public final class SimpleCallback implements b.a{
	final AppFlood.AFRequestDelegate delegate;
	
	public SimpleCallback(final AppFlood.AFRequestDelegate delegate){
		this.delegate = delegate;
	}
	
	@Override
	public final void a() {
		if(com.appflood.d.f.h(b.k)){
			c.notifyFinish(delegate, false, -1);
		}else{
			com.appflood.b.b request = new com.appflood.b.b(b.k,null);
			request.b = new com.appflood.b.b.a() {

				@Override
				public final void a(int errorCode) {
					c.notifyFinish(delegate, false, -1);
				}

				@Override
				public final void a(com.appflood.b.b result) {
					String body = result.a();
					c.notifyFinish(delegate, true, com.appflood.d.f.a(body, -1));
				}
			};
			request.d();
		}
	}
	
}

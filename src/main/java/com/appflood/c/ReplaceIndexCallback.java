/*
 * Callback whose a() reports to the stored delegate through c.notifyFinish. It reports failure
 * with code -5 when f.h holds for b.l. Otherwise it reports the outcome of a request on b.l with
 * {1} replaced by the index. For example, index 3 turns every {1} into 3.
 */
package com.appflood.c;

import com.appflood.AppFlood;

public final class ReplaceIndexCallback implements b.a{
	final AppFlood.AFRequestDelegate delegate;
	private int index;
	
	public ReplaceIndexCallback(final AppFlood.AFRequestDelegate delegate, int index){
		this.delegate = delegate;
		this.index=index;
	}
	
	@Override
	public final void a() {
		if(com.appflood.d.f.h(b.l)){
			c.notifyFinish(delegate, false, -5);
		}else{
			com.appflood.b.b request = new com.appflood.b.b(b.l.replace("{1}", Integer.toString(index)),null);
			request.b = new com.appflood.b.b.a() {

				@Override
				public final void a(int errorCode) {
					c.notifyFinish(delegate, false, -5);
				}

				@Override
				public final void a(com.appflood.b.b result) {
					String body = result.a();
					c.notifyFinish(delegate, true, com.appflood.d.f.a(body, -5));
				}
			};
			request.d();
		}
	}
	
}

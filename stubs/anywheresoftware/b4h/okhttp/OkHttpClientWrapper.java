// Stand-in for the B4A OkHttp library (not the real library): the request settings the in-app httpjob reads when it sends.
package anywheresoftware.b4h.okhttp;

public class OkHttpClientWrapper {
	public static class OkHttpRequest {
		private int timeout = 30000;

		public void setTimeout(int ms) {
			timeout = ms;
		}

		public int getTimeout() {
			return timeout;
		}
	}
}

// Stand-in for the agraham Threading add-on library (not the real library): SemaphoreWrapper over java.util.concurrent.Semaphore.
package anywheresoftware.b4a.agraham.threading;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class Threading {
	public static class SemaphoreWrapper {
		private Semaphore sem;

		public void Initialize(boolean locked) {
			sem = new Semaphore(locked ? 0 : 1);
		}

		public boolean WaitFor(int timeoutMs) throws InterruptedException {
			return sem.tryAcquire(timeoutMs, TimeUnit.MILLISECONDS);
		}

		public void Unlock() {
			sem.release();
		}
	}
}

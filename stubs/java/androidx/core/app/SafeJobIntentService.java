// App-side JobIntentService variant (not served by androidx.core): a work dequeue that throws SecurityException ends the work instead of crashing.
package androidx.core.app;

public abstract class SafeJobIntentService extends JobIntentService {
    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException e) {
            return null;
        }
    }
}

/*
 * Extends zbag and keeps the TaskCompletionSource passed to its constructor in a public final
 * field, so the linked Task can be completed later.
 */
package app.auth;

import com.google.android.gms.internal.auth_api.zbag;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ZbagTaskCompletionListener extends zbag {
    public final TaskCompletionSource taskCompletionSource;

    public ZbagTaskCompletionListener(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }
}

/*
 * Extends zbab and keeps the TaskCompletionSource passed to its constructor in a public final
 * field, so the linked Task can be completed later.
 */
package app.auth;

import com.google.android.gms.internal.auth_api.zbab;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ZbabTaskCompletionListener extends zbab {
    public final TaskCompletionSource taskCompletionSource;

    public ZbabTaskCompletionListener(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }
}

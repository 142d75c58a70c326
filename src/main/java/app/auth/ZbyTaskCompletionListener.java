/*
 * Extends zby and keeps the TaskCompletionSource passed to its constructor in a public final
 * field, so the linked Task can be completed later.
 */
package app.auth;

import com.google.android.gms.internal.auth_api.zby;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ZbyTaskCompletionListener extends zby {
    public final TaskCompletionSource taskCompletionSource;

    public ZbyTaskCompletionListener(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }
}

/*
 * Extends zbai and keeps the TaskCompletionSource passed to its constructor in a public final
 * field, so the linked Task can be completed later.
 */
package app.auth;

import com.google.android.gms.internal.auth_api.zbai;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ZbaiTaskCompletionListener extends zbai {
    public final TaskCompletionSource taskCompletionSource;

    public ZbaiTaskCompletionListener(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }
}

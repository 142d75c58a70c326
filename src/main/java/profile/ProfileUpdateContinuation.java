/*
 * Kotlin suspend lambda that takes an ApiDataModel and posts it to the view model's profileData
 * without ever suspending. invoke first builds a fresh instance through create, with the argument
 * stored in data, and then runs invokeSuspend on that copy, so each call works on its own instance
 * rather than on this one's data field.
 */
package profile;

import com.gardelia.korek.apis.models.ApiDataModel;
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ProfileUpdateContinuation extends SuspendLambda implements Function2<ApiDataModel, Continuation<? super Unit>, Object> {
    public Object data;
    public final ProfileViewModel viewModel;

    public ProfileUpdateContinuation(ProfileViewModel profileViewModel, Continuation continuation) {
        // Arity 2 matches Function2: the data argument plus the continuation.
        super(2, continuation);
        this.viewModel = profileViewModel;
    }

    @Override
    public final Continuation create(Object data, Continuation<?> continuation) {
        ProfileUpdateContinuation profileUpdateContinuation = new ProfileUpdateContinuation(this.viewModel, continuation);
        profileUpdateContinuation.data = data;
        return profileUpdateContinuation;
    }

    @Override
    public final Object invoke(ApiDataModel apiDataModel, Continuation<? super Unit> continuation) {
        // Unit.INSTANCE serves as the starting result because there is no earlier suspension to
        // resume from.
        return ((ProfileUpdateContinuation) create((Object) apiDataModel, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here before any work is done.
        ResultKt.throwOnFailure(result);
        ApiDataModel apiDataModel = (ApiDataModel) this.data;
        // Publish the received profile data.
        this.viewModel.profileData.postValue(apiDataModel);
        // Unit.INSTANCE is returned directly, never COROUTINE_SUSPENDED, so the caller always gets
        // a completed result.
        return Unit.INSTANCE;
    }
}

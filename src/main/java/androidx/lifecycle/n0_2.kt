package androidx.lifecycle

typealias n0_2<T> = MutableLiveData<T>

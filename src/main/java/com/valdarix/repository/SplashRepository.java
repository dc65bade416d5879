/*
 * Subclass of BaseRepository that adds no requests of its own and keeps a static instance separate
 * from its parent's.
 */
package com.valdarix.repository;

import android.content.Context;

import androidx.annotation.NonNull;

import io.reactivex.disposables.CompositeDisposable;

public class SplashRepository extends BaseRepository {
    public static final String TAG = SplashRepository.class.getSimpleName();

    private static SplashRepository splashRepository;

    public SplashRepository(@NonNull Context context, @NonNull CompositeDisposable disposable) {
        super(context, disposable);
    }

    /**
     * Built on the first call and returned unchanged afterwards; unlike
     * BaseRepository.getInstance, this does not create the parent's preferences reader.
     */
    public static SplashRepository getInstance(@NonNull Context context, @NonNull CompositeDisposable disposable) {
        if (splashRepository == null) {
            splashRepository = new SplashRepository(context, disposable);
        }
        return splashRepository;
    }

}

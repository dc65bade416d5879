/*
 * Lets a caller obtain a Lottie composition held by its implementer.
 */
package com.valdarix.utils.interfaces;

import com.airbnb.lottie.LottieComposition;

public interface GetAnimationListener {
    LottieComposition getLottieComposition();
}

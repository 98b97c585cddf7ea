package com.selletra.image;

/**
 * Empty holder class: no drawable resource identifiers are declared here.
 */
public final class R$drawable {
}

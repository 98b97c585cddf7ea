/*
 * Marker key for CreationExtras; it adds no fields or methods.
 */
package app.injection;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelExtrasKey implements CreationExtras.Key {
}

/*
 * Holds the four flags RenravoFormScreen uses to choose between loading, error and form views and
 * to trigger the toast and scroll-to-error. Equality, hashing and text form are written by hand
 * over the same four fields in declaration order.
 */
package app.renravo.form

import uistate.UiState

data class RenravoFormUiState(
  val isLoading: Boolean = false,
  val isToScrollToError: Boolean = false,
  val hasError: Boolean = false,
  val isToShowToast: Boolean = false
) : UiState() {

  /**
   * Two states are equal only if all four flags match, so copies with the same flags compare
   * equal.
   */
  override operator fun equals(other: Any?): Boolean {
    if (this === other) {
      return true;
    } else {
      if (other !is RenravoFormUiState) {
        return false;
      }
      val state: RenravoFormUiState = other;
      if (this.isLoading != state.isLoading) {
        return false;
      } else if (this.isToScrollToError != state.isToScrollToError) {
        return false;
      } else if (this.hasError != state.hasError) {
        return false;
      } else {
        return this.isToShowToast == state.isToShowToast;
      }
    }
  }

  /**
   * Folds each flag's hash with factor 31 in field order, so states that equals accepts share a
   * hash.
   */
  override fun hashCode(): Int {
    return (
      (this.isLoading.hashCode() * 31 + this.isToScrollToError.hashCode()) * 31 + this.hasError.hashCode()
    ) * 31 + this.isToShowToast.hashCode()
  }

  override fun toString(): String {
    return "RenravoFormUiState(isLoading="
      .plus(this.isLoading)
      .plus(", isToScrollToError=")
      .plus(this.isToScrollToError)
      .plus(", hasError=")
      .plus(this.hasError)
      .plus(", isToShowToast=")
      .plus(this.isToShowToast)
      .plus(")");
  }
}

// What the filters screen's save button asks of its save gate (app/navhost/lambdas/StoragePermissionAction kind 1).
package saving

sealed class SaveAction

/** Saves the list of picked images, each with the filters. */
object PrimarySaveAction : SaveAction()

/** Saves the one image picked, with the filters. */
object SecondarySaveAction : SaveAction()

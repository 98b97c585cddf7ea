// A view of the backend client for one repository.
package scoped

class ScopedStorage(val source: Any)

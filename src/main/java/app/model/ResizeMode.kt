// The resize mode kept under RESIZE_MODE: the stored value is 0..14.
package app.model

enum class ResizeMode {
    Mode0, Mode1, Mode2, Mode3, Mode4, Mode5, Mode6, Mode7, Mode8, Mode9, Mode10, Mode11, Mode12, Mode13, Mode14,
}

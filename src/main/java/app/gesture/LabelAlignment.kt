// Which side of the before/after widget each image and label takes; the widget's image mode is the same order.
package app.gesture

enum class LabelAlignment { BeforeAfter, AfterBefore }

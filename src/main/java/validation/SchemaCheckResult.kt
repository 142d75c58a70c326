package validation

typealias SchemaCheckResult = androidx.room.RoomOpenHelper.ValidationResult

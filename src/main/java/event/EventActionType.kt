package event

enum class EventActionType {
    RELOAD
}

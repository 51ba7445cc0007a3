package msgentity

/** The chat row entity under its second name; `msg` is its message. */
typealias UiChatMsgItem = entity.UiChatMsgItemEntity

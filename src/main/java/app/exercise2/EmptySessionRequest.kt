package app.exercise2

/** Instance whose two base values are both left null */
class EmptySessionRequest protected constructor() : SessionRequestBase(null, null)

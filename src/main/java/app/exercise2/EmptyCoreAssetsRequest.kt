package app.exercise2

/** Instance whose three base values are all left null */
class EmptyCoreAssetsRequest protected constructor() : CoreAssetsRequestBase(null, null, null)

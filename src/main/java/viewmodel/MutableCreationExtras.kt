/*
 * Keeps extras in the inherited map, filled from initialExtras or from Empty, and get returns the
 * value stored under a key or null.
 */
package viewmodel

// CreationExtras的可变版本，用于在创建ViewModel时存储额外的参数
class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {
    // 从一个CreationExtras拷贝初始化结果，该extra会拷贝初始的map
    // 这样后续的增加和删除不影响传入的初始的initialExtras
    constructor() : this(Empty)

    init {
        this.map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? {
        // 这里的强制转换是安全的，因为我们知道map中存储的值的类型是T
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }
}

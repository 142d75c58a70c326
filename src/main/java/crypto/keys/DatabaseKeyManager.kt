/*
 * Shares two fields among three unrelated setups, each chosen by the constructor used, and its
 * methods cast those fields back to the types that setup stored. The database constructor keeps
 * the database as owner, plus an AtomicBoolean and a lazy value, which createStatement and release
 * expect. The factory constructor keeps an unmodifiable map keyed by each factory's primitive
 * class, which getPrimitive reads. The size constructor keeps a float array and an int array.
 * Calling a method on an instance built by another constructor ends in a ClassCastException.
 */
package crypto.keys

import androidx.compose.ui.platform.s1_2
import androidx.sqlite.db.SupportSQLiteStatement
import com.gardelia.korek.data.database.MyKorekDatabase
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.a_2
import com.google.crypto.tink.shaded.protobuf.h_2
import java.io.Serializable
import java.security.GeneralSecurityException
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.Throws
import mi.ClickListenerFactory
import r3.Certificates
import si.KeyMaterialType
import xh.MainThreadAction

abstract class DatabaseKeyManager {
    @JvmField
    val primitiveClass: Serializable

    @JvmField
    val registry: Any

    @JvmField
    var owner: Any? = null

    /**
     * Setup for the statement methods: the flag starts false, and release() later reads registry
     * as a Lazy.
     */
    constructor(database: MyKorekDatabase) {
        owner = database
        primitiveClass = AtomicBoolean(false)
        registry = lazy(Certificates(7, this))
    }

    /**
     * For size 3 this holds six floats and three ints, and owner stays null.
     */
    constructor(size: Int) {
        primitiveClass = FloatArray(size * 2) as Serializable
        registry = IntArray(size)
    }

    constructor(keyClass: Class<*>?, vararg factories: ClickListenerFactory) {
        owner = keyClass
        val map = HashMap<Class<*>?, ClickListenerFactory>()
        // Two factories with the same primitive class throw. With no factories, primitiveClass
        // falls back to the Void class.
        for (factory in factories) {
            val containsKey = map.containsKey(factory.primitiveClass)
            val primitive = factory.primitiveClass
            if (containsKey) {
                throw IllegalArgumentException(
                    "KeyTypeManager constructed with duplicate factories for primitive " + primitive.canonicalName
                )
            }
            map[primitive] = factory
        }
        primitiveClass = if (factories.isNotEmpty()) factories[0].primitiveClass else Void::class.java
        registry = Collections.unmodifiableMap(map)
    }

    open fun createStatement(): SupportSQLiteStatement {
        // Builds a new statement from createQuery() on every call and needs owner to be a
        // MyKorekDatabase.
        val sql = createQuery()
        val database = owner as MyKorekDatabase
        database.c()
        database.d()
        return database.l().writableDatabase.compileStatement(sql)
    }

    @Throws(GeneralSecurityException::class)
    open fun getPrimitive(key: a_2?, targetPrimitive: Class<*>?): Any? {
        // A target class with no factory throws IllegalArgumentException rather than
        // GeneralSecurityException.
        val factory = (registry as Map<*, *>)[targetPrimitive] as ClickListenerFactory?
            ?: throw IllegalArgumentException(
                "Requested primitive class " + targetPrimitive!!.canonicalName + " not supported."
            )
        return factory.getPrimitive(key)
    }

    open fun release(statement: SupportSQLiteStatement) {
        // Compares by identity with the lazy value, which creates it on first use. Only that same
        // statement resets the flag to false.
        if (statement === (registry as Lazy<*>).value) {
            (primitiveClass as AtomicBoolean).set(false)
        }
    }

    abstract fun reset()

    abstract fun createQuery(): String

    abstract fun describe(): String

    abstract fun clear()

    abstract fun getPlatformComponent(): s1_2

    abstract fun getKeyMaterialType(): KeyMaterialType

    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseKey(data: h_2): a_2

    abstract fun post(action: MainThreadAction)

    abstract fun start()

    abstract fun stop()

    abstract fun dispose()

    @Throws(GeneralSecurityException::class)
    abstract fun validateKey(key: a_2)
}

/* odbcreg: CreateDataSource's native methods, through unixODBC's installer API. */
#include <jni.h>
#include <odbcinst.h>
#include <stdlib.h>
#include <string.h>

/*	adds (add != 0) or removes the data source that the last "DSN=" of the attributes names	*/
static jboolean changeDataSource(JNIEnv *env, jstring driver, jint attributeCount, jobjectArray attributes, int add)
{
	char *attribute[attributeCount > 0 ? attributeCount : 1];
	const char *dataSourceName = NULL;
	jboolean result = JNI_FALSE;
	jint index;
	for (index = 0; index < attributeCount; index++)
	{
		jstring value = (*env)->GetObjectArrayElement(env, attributes, index);
		const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
		attribute[index] = strdup(chars);
		(*env)->ReleaseStringUTFChars(env, value, chars);
		(*env)->DeleteLocalRef(env, value);
		if (strncmp(attribute[index], "DSN=", 4) == 0)
		{
			dataSourceName = attribute[index] + 4;
		}
	}
	if (dataSourceName && !add)
	{
		result = SQLRemoveDSNFromIni(dataSourceName);
	}
	if (dataSourceName && add && driver)
	{
		const char *driverName = (*env)->GetStringUTFChars(env, driver, NULL);
		result = SQLWriteDSNToIni(dataSourceName, driverName);
		(*env)->ReleaseStringUTFChars(env, driver, driverName);
		for (index = 0; result && index < attributeCount; index++)
		{
			char *equals = strchr(attribute[index], '=');
			if (equals && strncmp(attribute[index], "DSN=", 4) != 0)
			{
				*equals = '\0';
				result = SQLWritePrivateProfileString(dataSourceName, attribute[index], equals + 1, "ODBC.INI");
			}
		}
	}
	for (index = 0; index < attributeCount; index++)
	{
		free(attribute[index]);
	}
	return result ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_unnamed_CreateDataSource_addDataSrc(JNIEnv *env, jclass type, jstring driver, jint attributeCount, jobjectArray attributes)
{
	return changeDataSource(env, driver, attributeCount, attributes, 1);
}

JNIEXPORT jboolean JNICALL Java_unnamed_CreateDataSource_removeDataSrc(JNIEnv *env, jclass type, jstring driver, jint attributeCount, jobjectArray attributes)
{
	return changeDataSource(env, driver, attributeCount, attributes, 0);
}

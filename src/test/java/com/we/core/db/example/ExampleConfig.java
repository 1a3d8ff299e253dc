/*
 * Spring configuration for the examples and tests. It provides a routing data source over two
 * embedded H2 databases keyed master and slave, a MyBatis session factory with the
 * statement-printing plugin, a SqlMapper, an IIdGen and the three user services. MapperScan
 * registers mapper interfaces under the example package with com.we.core.db.base.Mapper as the
 * base mapper. usePrimitiveType lets primitive fields such as the long id and the boolean delete
 * count as columns.
 */
package com.we.core.db.example;

import com.we.core.db.dao.SqlMapper;
import com.we.core.db.ds.DynamicDataSource;
import com.we.core.db.idgen.IIdGen;
import com.we.core.db.idgen.impl.TestCaseIdGen;
import com.we.core.db.plugins.SqlOutputInterceptor;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseBuilder;
import org.springframework.jdbc.datasource.embedded.EmbeddedDatabaseType;

import tk.mybatis.spring.annotation.MapperScan;

/**
 * 示例配置：两个H2内存库组成的动态数据源，默认为master
 */
@Configuration
@MapperScan(basePackages = "com.we.core.db.example",
        properties = { "mappers=com.we.core.db.base.Mapper", "usePrimitiveType=true" })
public class ExampleConfig {

    @Bean
    public DynamicDataSource dataSource() {
        // The same master instance serves as both the master key and the default, so unkeyed calls
        // and master calls reach one database.
        DataSource master = database();
        Map<Object, Object> targets = new HashMap<>();
        targets.put("master", master);
        targets.put("slave", database());
        DynamicDataSource dataSource = new DynamicDataSource();
        dataSource.setTargetDataSources(targets);
        dataSource.setDefaultTargetDataSource(master);
        return dataSource;
    }

    private static DataSource database() {
        // Unique names keep the two databases apart. Each runs schema.sql, so both have the same
        // tables but separate rows.
        return new EmbeddedDatabaseBuilder().generateUniqueName(true).setType(EmbeddedDatabaseType.H2)
                .addScript("schema.sql").build();
    }

    @Bean
    public SqlSessionFactory sqlSessionFactory(DataSource dataSource) throws Exception {
        org.apache.ibatis.session.Configuration configuration = new org.apache.ibatis.session.Configuration();
        // Maps underscore columns such as create_time onto camelCase properties such as
        // createTime.
        configuration.setMapUnderscoreToCamelCase(true);
        SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
        factory.setDataSource(dataSource);
        factory.setConfiguration(configuration);
        // Registered on the factory, so every executed statement is printed.
        factory.setPlugins(new SqlOutputInterceptor());
        return factory.getObject();
    }

    @Bean
    public SqlMapper sqlMapper(SqlSessionFactory sqlSessionFactory) {
        // SqlSessionTemplate lets SqlMapper share the Spring-managed session across threads.
        return new SqlMapper(new SqlSessionTemplate(sqlSessionFactory));
    }

    @Bean
    public IIdGen idGen() {
        return new TestCaseIdGen();
    }

    @Bean
    public UserService userService() {
        return new UserService();
    }

    @Bean
    public UserDtoService userDtoService() {
        return new UserDtoService();
    }

    @Bean
    public UserCrudService userCrudService() {
        return new UserCrudService();
    }
}
